package app.feed2;

import app.news.model.SponsoredNews;
import app.util.RequestScheduler;

import java.util.List;

/**
 * Retrieve news item summaries from the server
 */
public class NewsLoadCallback implements RequestScheduler.RequestCallback {

    /**
     * Although the field is named refresher, it is the load runnable.
     */
    public final NewsLoadRunnable refresher;

    public NewsLoadCallback(NewsLoadRunnable refresher) {
        this.refresher = refresher;
    }

    @Override
    public void onResult(RequestResult listener) {
        NewsRepository2 repository = refresher.repository;
        e.a.b.a_2 disposables = repository.disposables;
        e.a.i_2<List<SponsoredNews>> request = repository.apiClient
                .getAllNewsSummaries(1, "News")
                .a(e.a.g.b_2.a());
        NewsLoadObserver observer = new NewsLoadObserver(NewsLoadCallback.this, listener);
        request.a(observer);
        // The observer is tracked so that it is disposed with the repository's other
        // subscriptions.
        disposables.b(observer);
    }
}
