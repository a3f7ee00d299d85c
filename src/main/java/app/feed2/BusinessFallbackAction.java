/*
 * Issues the same getAllNewsArticles(1, "Business") request as BusinessAction, but for a
 * BusinessFallbackTask. The result goes to BusinessFallbackSubscriber, which reports on
 * statusMessage rather than loadingStatus.
 */
package app.feed2;

import app.news.model.NewsCard;
import app.news.scheduler.RequestScheduler;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import java.util.List;

public class BusinessFallbackAction implements RequestScheduler.RequestCallback {
    public final BusinessFallbackTask task;

    public BusinessFallbackAction(BusinessFallbackTask task) {
        this.task = task;
    }

    @Override
    public void execute(final RequestScheduler.RequestCallback.RequestResult emitter) {
        CompositeDisposable disposables = task.repository.disposables;
        Single<List<NewsCard>> request = this.task.repository.newsApi.getAllNewsArticles(1, "Business").subscribeOn(Schedulers.io());
        BusinessFallbackSubscriber subscriber = new BusinessFallbackSubscriber(this, emitter);
        request.subscribe(subscriber);
        // The repository's shared composite holds this call, so a later dispose or clear of that
        // composite cancels it.
        disposables.add(subscriber);
    }

}
