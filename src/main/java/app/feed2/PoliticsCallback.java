package app.feed2;

import app.news.model.NewsListItem;
import app.news.request.RequestScheduler;

import java.util.List;

/**
 * Issues the politics request and links its subscriber to the scheduler handle.
 */
public class PoliticsCallback implements RequestScheduler.RequestCallback{

    public final PoliticsStarter starter;

    public PoliticsCallback(PoliticsStarter starter) {
        this.starter = starter;
    }

    @Override
    public void execute(RequestScheduler.RequestCallback.RequestResult handle) {
        NewsViewModel viewModel = starter.viewModel;
        e.a.b.a_2 disposables = viewModel.disposables;

        // Page 1 of category "Politics"; later pages are never requested here.
        e.a.i_2<List<NewsListItem>> observable = viewModel.apiService.getAllNewsHeadlines(1, "Politics")
                .a(e.a.g.b_2.a());

        PoliticsSubscriber subscriber = new PoliticsSubscriber(this, handle);

        observable.a(subscriber);
        // Registered so clearing the view model's disposables cancels the request.
        disposables.b(subscriber);
    }
}
