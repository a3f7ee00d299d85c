package app.feed2;

import app.news.model.SponsoredNews;
import app.util.RequestScheduler;

import java.util.List;

/**
 * Retrieve news item summaries from the server
 */
public class NewsRefreshCallback implements RequestScheduler.RequestCallback {

    /**
     * The repository is reached through this runnable.
     */
    public final NewsRefreshRunnable refresher;

    public NewsRefreshCallback(NewsRefreshRunnable refresher) {
        this.refresher = refresher;
    }

    @Override
    public void onResult(RequestResult listener) {
        NewsRepository2 repository = refresher.repository;
        e.a.b.a_2 disposables = repository.disposables;
        e.a.i_2<List<SponsoredNews>> request = repository.apiClient
                .getAllNewsSummaries(1, "News")
                .a(e.a.g.b_2.a());
        NewsRefreshObserver observer = new NewsRefreshObserver(NewsRefreshCallback.this, listener);
        request.a(observer);
        // Disposing the container cancels this observer.
        disposables.b(observer);
    }
}
