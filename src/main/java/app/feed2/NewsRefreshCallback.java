/*
 * Scheduled request step for a news refresh. It asks the repository's API client for page 1 of the
 * News summaries on the RxJava io scheduler and passes the result to a NewsRefreshObserver that
 * holds this callback and the scheduler's listener. The observer is added to the repository's
 * disposables, so clearing them cancels the request.
 */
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
public class NewsRefreshCallback implements RequestScheduler.RequestCallback {

    public final NewsRefreshRunnable refresher;

    public NewsRefreshCallback(NewsRefreshRunnable refresher) {
        this.refresher = refresher;
    }

    @Override
    public void execute(RequestResult listener) {
        NewsRepository2 repository = refresher.repository;
        CompositeDisposable disposables = repository.disposables;
        Single<List<SponsoredNews>> request = repository.apiClient
                .getAllNewsSummaries(1, "News")
                .subscribeOn(Schedulers.io());
        NewsRefreshObserver observer = new NewsRefreshObserver(NewsRefreshCallback.this, listener);
        request.subscribe(observer);
        disposables.add(observer);
    }
}
