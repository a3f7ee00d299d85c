package app.feed2;

import app.news.model.SponsoredNews;
import app.news.scheduler.RequestScheduler;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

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
    public void execute(RequestResult listener) {
        NewsRepository2 repository = refresher.repository;
        CompositeDisposable disposables = repository.disposables;
        Single<List<SponsoredNews>> request = repository.apiClient
                .getAllNewsSummaries(1, "News")
                .subscribeOn(Schedulers.io());
        NewsLoadObserver observer = new NewsLoadObserver(NewsLoadCallback.this, listener);
        request.subscribe(observer);
        // The observer is tracked so that it is disposed with the repository's other
        // subscriptions.
        disposables.add(observer);
    }
}
