package app.feed2;

import app.news.model.NewsRow;
import app.news.request.RequestScheduler;

import java.util.List;

/**
 * Issues the sport request and ties it to the scheduler handle.
 */
public class SportCallback implements RequestScheduler.RequestCallback{

    public final SportStarter starter;

    public SportCallback(SportStarter starter) {
        this.starter = starter;
    }

    @Override
    public void execute(RequestScheduler.RequestCallback.RequestResult handle) {
        SportRepository viewModel = starter.viewModel;
        e.a.b.a_2 disposables = viewModel.disposables;

        // Page 1 of category "Sport".
        e.a.i_2<List<NewsRow>> observable = viewModel.newsApi.getAllNewsDetails(1, "Sport")
                .a(e.a.g.b_2.a());

        SportSubscriber subscriber = new SportSubscriber(this, handle);

        observable.a(subscriber);
        // Registered so clearing disposables cancels it.
        disposables.b(subscriber);
    }
}
