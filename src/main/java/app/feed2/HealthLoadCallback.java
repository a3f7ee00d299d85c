/*
 * Scheduled request step that asks the repository's API client for page 1 of the Health category,
 * with the request subscribed on the RxJava io scheduler. The result goes to a CategorySubscriber
 * built from this callback and the scheduler's listener.
 */
package app.feed2;

import app.news.model.NewsFeedItem;
import app.news.scheduler.RequestScheduler;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Retrieve news item summaries from the server
 */
public class HealthLoadCallback implements RequestScheduler.RequestCallback {

    public final HealthLoadRunnable loader;

    public HealthLoadCallback(HealthLoadRunnable loader) {
        this.loader = loader;
    }

    @Override
    public void execute(RequestResult listener) {
        HealthRepository repository = loader.repository;
        CompositeDisposable disposables = repository.disposables;
        Single<List<NewsFeedItem>> request = repository.apiClient
                .getAllNews(1, "Health")
                .subscribeOn(Schedulers.io());
        CategorySubscriber subscriber = new CategorySubscriber(this, listener);
        request.subscribe(subscriber);
        // Registering the subscriber in the repository's CompositeDisposable means clearing or
        // disposing that container also cancels this pending request.
        disposables.add(subscriber);
    }
}
