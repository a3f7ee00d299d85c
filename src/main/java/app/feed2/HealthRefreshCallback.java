/*
 * Scheduled request step for a Health refresh. It asks the repository's API client for page 1 of
 * the Health category on the RxJava io scheduler and hands the result to a HealthLoadObserver.
 * That observer holds this callback and the scheduler's listener, and it is added to the
 * repository's disposables.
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
public class HealthRefreshCallback implements RequestScheduler.RequestCallback {

    public final HealthRefreshRunnable refresher;

    public HealthRefreshCallback(HealthRefreshRunnable refresher) {
        this.refresher = refresher;
    }

    @Override
    public void execute(RequestResult listener) {
        HealthRepository repository = refresher.repository;
        CompositeDisposable disposables = repository.disposables;
        Single<List<NewsFeedItem>> request = repository.apiClient
                .getAllNews(1, "Health")
                .subscribeOn(Schedulers.io());
        HealthLoadObserver observer = new HealthLoadObserver(HealthRefreshCallback.this, listener);
        request.subscribe(observer);
        disposables.add(observer);
    }
}
