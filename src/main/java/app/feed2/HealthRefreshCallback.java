package app.feed2;

import app.news.model.NewsFeedItem;
import app.util.RequestScheduler;

import java.util.List;

/**
 * Retrieve news item summaries from the server
 */
public class HealthRefreshCallback implements RequestScheduler.RequestCallback {

    /**
     * The repository is reached through this runnable.
     */
    public final HealthRefreshRunnable refresher;

    public HealthRefreshCallback(HealthRefreshRunnable refresher) {
        this.refresher = refresher;
    }

    @Override
    public void onResult(RequestResult listener) {
        HealthRepository repository = refresher.repository;
        e.a.b.a_2 disposables = repository.disposables;
        e.a.i_2<List<NewsFeedItem>> request = repository.apiClient
                .getAllNews(1, "Health")
                .a(e.a.g.b_2.a());
        HealthLoadObserver observer = new HealthLoadObserver(HealthRefreshCallback.this, listener);
        request.a(observer);
        // The observer is added to the container so that clearing the container disposes it.
        disposables.b(observer);
    }
}
