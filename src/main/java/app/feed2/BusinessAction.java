/*
 * Runs one Business request for BusinessTask. execute calls getAllNewsArticles(1, "Business") on
 * RxJava's io scheduler and hands the result, with the scheduler's emitter, to a
 * BusinessSubscriber.
 */
package app.feed2;

import app.news.model.NewsCard;
import app.news.scheduler.RequestScheduler;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import java.util.List;

public class BusinessAction implements RequestScheduler.RequestCallback {
    public final BusinessTask task;

    public BusinessAction(BusinessTask task) {
        this.task = task;
    }

    @Override
    public void execute(final RequestScheduler.RequestCallback.RequestResult emitter) {
        CompositeDisposable disposables = task.repository.disposables;
        Single<List<NewsCard>> request = this.task.repository.newsApi.getAllNewsArticles(1, "Business").subscribeOn(Schedulers.io());
        BusinessSubscriber subscriber = new BusinessSubscriber(this, emitter);
        request.subscribe(subscriber);
        // If the repository's shared composite is already disposed, add disposes this subscriber
        // immediately and so cancels the call.
        disposables.add(subscriber);
    }

}
