package app.feed2;

import app.news.model.NewsEntry;
import app.news.request.RequestScheduler;

import java.util.List;

/**
 * Issues the social refresh request, handled by SocialRefreshSubscriber.
 */
public class SocialRefreshCallback implements RequestScheduler.RequestCallback{
    public final SocialRefreshStarter starter;

    public SocialRefreshCallback(SocialRefreshStarter starter) {
        this.starter = starter;
    }

    @Override
    public void execute(RequestScheduler.RequestCallback.RequestResult handle) {
        SocialViewModel viewModel = starter.viewModel;
        e.a.b.a_2 disposables = viewModel.disposables;

        // Same endpoint and page as the first load; only status reporting differs.
        e.a.i_2<List<NewsEntry>> observable = viewModel.apiService.getAllNewsFeeds(1, "Social")
                .a(e.a.g.b_2.a());

        SocialRefreshSubscriber subscriber = new SocialRefreshSubscriber(this, handle);

        observable.a(subscriber);
        // Registered so clearing disposables cancels it.
        disposables.b(subscriber);
    }
}
