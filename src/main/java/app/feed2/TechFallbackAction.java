/*
 * Issues the same getAllNewsList(1, "Tech") request as TechAction for a TechFallbackTask. The
 * result goes to TechFallbackSubscriber, which reports on statusMessage rather than loadingStatus.
 */
package app.feed2;

import app.news.model.NewsTile;
import app.news.scheduler.RequestScheduler;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import java.util.List;

public class TechFallbackAction implements RequestScheduler.RequestCallback {
    public final TechFallbackTask task;

    public TechFallbackAction(TechFallbackTask task) {
        this.task = task;
    }

    @Override
    public void execute(final RequestScheduler.RequestCallback.RequestResult emitter) {
        CompositeDisposable disposables = task.repository.disposables;
        Single<List<NewsTile>> request = this.task.repository.newsApi.getAllNewsList(1, "Tech").subscribeOn(Schedulers.io());
        TechFallbackSubscriber subscriber = new TechFallbackSubscriber(this, emitter);
        request.subscribe(subscriber);
        // The repository's shared composite holds this call, so disposing or clearing that
        // composite cancels it.
        disposables.add(subscriber);
    }

}
