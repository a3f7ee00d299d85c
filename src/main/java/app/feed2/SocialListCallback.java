/*
 * Issues the Social feed request for SocialListStarter. It uses the same SocialViewModel fields as
 * the refresh path but hands results to SocialListSubscriber, which reports through loadingStatus.
 */
package app.feed2;

import app.news.model.NewsEntry;
import app.news.scheduler.RequestScheduler;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class SocialListCallback implements RequestScheduler.RequestCallback{

    public final SocialListStarter starter;

    public SocialListCallback(SocialListStarter starter) {
        this.starter = starter;
    }

    @Override
    public void execute(RequestScheduler.RequestCallback.RequestResult handle) {
        SocialViewModel viewModel = starter.viewModel;
        CompositeDisposable disposables = viewModel.disposables;

        // Requests page 1 of Social. The call runs on an RxJava io thread, and without observeOn
        // the subscriber's callbacks run there as well.
        Single<List<NewsEntry>> observable = viewModel.apiService.getAllNewsFeeds(1, "Social")
                .subscribeOn(Schedulers.io());

        SocialListSubscriber subscriber = new SocialListSubscriber(this, handle);

        observable.subscribe(subscriber);
        // Disposed along with the rest of the view model's disposables.
        disposables.add(subscriber);
    }
}
