/*
 * Issues the same Social request as SocialListCallback but routes the result to
 * SocialRefreshSubscriber, which reports through refreshStatus instead of loadingStatus.
 */
package app.feed2;

import app.news.model.NewsEntry;
import app.news.scheduler.RequestScheduler;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class SocialRefreshCallback implements RequestScheduler.RequestCallback{
    public final SocialRefreshStarter starter;

    public SocialRefreshCallback(SocialRefreshStarter starter) {
        this.starter = starter;
    }

    @Override
    public void execute(RequestScheduler.RequestCallback.RequestResult handle) {
        SocialViewModel viewModel = starter.viewModel;
        CompositeDisposable disposables = viewModel.disposables;

        // Requests page 1 of Social on an RxJava io thread. The subscriber's callbacks stay on
        // that thread.
        Single<List<NewsEntry>> observable = viewModel.apiService.getAllNewsFeeds(1, "Social")
                .subscribeOn(Schedulers.io());

        SocialRefreshSubscriber subscriber = new SocialRefreshSubscriber(this, handle);

        observable.subscribe(subscriber);
        // Tracked so that disposing the view model's disposables cancels the request.
        disposables.add(subscriber);
    }
}
