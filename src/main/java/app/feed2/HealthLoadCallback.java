package app.feed2;

import app.news.model.NewsFeedItem;
import app.util.RequestScheduler;

import java.util.List;

/**
 * Retrieve news item summaries from the server
 */
public class HealthLoadCallback implements RequestScheduler.RequestCallback {

    /**
     * The repository, its executor and its subscription container are all reached through this
     * runnable.
     */
    public final HealthLoadRunnable loader;

    public HealthLoadCallback(HealthLoadRunnable loader) {
        this.loader = loader;
    }

    @Override
    public void onResult(RequestResult listener) {
        HealthRepository repository = loader.repository;
        e.a.b.a_2 disposables = repository.disposables;
        e.a.i_2<List<NewsFeedItem>> request = repository.apiClient
                .getAllNews(1, "Health")
                .a(e.a.g.b_2.a());
        CategorySubscriber subscriber = new CategorySubscriber(this, listener);
        request.a(subscriber);
        // The subscriber is added to the repository's container so it can be disposed together
        // with the other requests.
        disposables.b(subscriber);
    }
}
