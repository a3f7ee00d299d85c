/*
 * Runs one Tech request for TechTask. execute calls getAllNewsList(1, "Tech") on RxJava's io
 * scheduler and gives the tiles and emitter to a TechSubscriber.
 */
package app.feed2;

import app.news.model.NewsTile;
import app.news.scheduler.RequestScheduler;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import java.util.List;

public class TechAction implements RequestScheduler.RequestCallback {
    public final TechTask task;

    public TechAction(TechTask task) {
        this.task = task;
    }

    @Override
    public void execute(final RequestScheduler.RequestCallback.RequestResult emitter) {
        CompositeDisposable disposables = task.repository.disposables;
        Single<List<NewsTile>> request = this.task.repository.newsApi.getAllNewsList(1, "Tech").subscribeOn(Schedulers.io());
        TechSubscriber subscriber = new TechSubscriber(this, emitter);
        request.subscribe(subscriber);
        // If the shared composite is already disposed, add disposes this subscriber immediately.
        disposables.add(subscriber);
    }

}
