/*
 * Issues the same getNewsBySource request as SourceAction for a SourceFallbackTask. The result
 * goes to SourceFallbackSubscriber, which reports on statusMessage rather than loadingStatus.
 */
package app.feed2;

import app.news.model.NewsBrief;
import app.news.scheduler.RequestScheduler;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import java.util.List;

public class SourceFallbackAction implements RequestScheduler.RequestCallback {
    public final SourceFallbackTask task;

    public SourceFallbackAction(SourceFallbackTask task) {
        this.task = task;
    }

    @Override
    public void execute(final RequestScheduler.RequestCallback.RequestResult emitter) {
        CompositeDisposable disposables = task.repository.disposables;
        Single<List<NewsBrief>> request = this.task.repository.newsApi.getNewsBySource(1, task.repository.selectedSource).subscribeOn(Schedulers.io());
        SourceFallbackSubscriber subscriber = new SourceFallbackSubscriber(this, emitter);
        request.subscribe(subscriber);
        // If the shared composite was already disposed, add disposes this subscriber immediately
        // and so cancels the call.
        disposables.add(subscriber);
    }

}
