/*
 * Scheduled request step that asks the view model's apiService for page 1 of the Politics
 * headlines on the RxJava io scheduler. Unlike the Health and News callbacks, it reaches its state
 * through host.viewModel rather than a repository. The result goes to a PoliticsLoadObserver
 * holding this callback and the scheduler's listener, which is registered in the view model's
 * disposables.
 */
package app.feed2;

import app.news.model.NewsListItem;
import app.news.scheduler.RequestScheduler;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Network request(s) to remote API in order to retrieve news items
 */
public class PoliticsLoadCallback implements RequestScheduler.RequestCallback {

    public final PoliticsLoader host;

    public PoliticsLoadCallback(PoliticsLoader host) {
        this.host = host;
    }

    @Override
    public void execute(RequestResult listener) {
        NewsViewModel viewModel = host.viewModel;
        CompositeDisposable disposables = viewModel.disposables;
        Single<List<NewsListItem>> request = viewModel.apiService
                .getAllNewsHeadlines(1, "Politics")
                .subscribeOn(Schedulers.io());
        PoliticsLoadObserver observer = new PoliticsLoadObserver(PoliticsLoadCallback.this, listener);
        request.subscribe(observer);
        disposables.add(observer);
    }
}
