package app.feed2;

import app.news.model.NewsEntry;
import app.news.request.RequestScheduler;

import java.util.List;

/**
 * Issues the social request for first load, handled by SocialListSubscriber.
 */
public class SocialListCallback implements RequestScheduler.RequestCallback{

    public final SocialListStarter starter;

    public SocialListCallback(SocialListStarter starter) {
        this.starter = starter;
    }

    @Override
    public void execute(RequestScheduler.RequestCallback.RequestResult handle) {
        SocialViewModel viewModel = starter.viewModel;
        e.a.b.a_2 disposables = viewModel.disposables;

        // Page 1 of category "Social", the same request the refresh path sends.
        e.a.i_2<List<NewsEntry>> observable = viewModel.apiService.getAllNewsFeeds(1, "Social")
                .a(e.a.g.b_2.a());

        SocialListSubscriber subscriber = new SocialListSubscriber(this, handle);

        observable.a(subscriber);
        // Registered so clearing disposables cancels it.
        disposables.b(subscriber);
    }
}
