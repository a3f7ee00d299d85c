/*
 * Runs one Sport request for SportTask. execute calls getAllNewsDetails(1, "Sport") on RxJava's io
 * scheduler and hands the rows and emitter to a SportSubscriber2.
 */
package app.feed2;

import app.news.model.NewsRow;
import app.news.scheduler.RequestScheduler;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import java.util.List;

public class SportAction implements RequestScheduler.RequestCallback {
    public final SportTask task;

    public SportAction(SportTask task) {
        this.task = task;
    }

    @Override
    public void execute(final RequestScheduler.RequestCallback.RequestResult emitter) {
        CompositeDisposable disposables = task.repository.disposables;
        Single<List<NewsRow>> request = this.task.repository.newsApi.getAllNewsDetails(1, "Sport").subscribeOn(Schedulers.io());
        SportSubscriber2 subscriber = new SportSubscriber2(this, emitter);
        request.subscribe(subscriber);
        // The repository's shared composite holds this call, so disposing or clearing that
        // composite cancels it.
        disposables.add(subscriber);
    }

}
