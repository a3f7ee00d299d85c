/*
 * Issues the politics headline request when the scheduler invokes execute. The result goes to a
 * PoliticsSubscriber, which later completes the scheduler's handle.
 */
package app.feed2;

import app.news.model.NewsListItem;
import app.news.scheduler.RequestScheduler;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class PoliticsCallback implements RequestScheduler.RequestCallback{

    public final PoliticsStarter starter;

    public PoliticsCallback(PoliticsStarter starter) {
        this.starter = starter;
    }

    @Override
    public void execute(RequestScheduler.RequestCallback.RequestResult handle) {
        NewsViewModel viewModel = starter.viewModel;
        CompositeDisposable disposables = viewModel.disposables;

        // Requests page 1 of the Politics category. subscribeOn moves the call to an RxJava io
        // thread, and with no observeOn the subscriber's callbacks run there too.
        Single<List<NewsListItem>> observable = viewModel.apiService.getAllNewsHeadlines(1, "Politics")
                .subscribeOn(Schedulers.io());

        PoliticsSubscriber subscriber = new PoliticsSubscriber(this, handle);

        observable.subscribe(subscriber);
        // Added after subscribe, so clearing the view model's disposables cancels a pending
        // request.
        disposables.add(subscriber);
    }
}
