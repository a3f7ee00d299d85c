/*
 * Runs one by-source request for SourceTask. execute calls getNewsBySource(1, selectedSource) on
 * RxJava's io scheduler and hands the result and emitter to a SourceSubscriber.
 */
package app.feed2;

import app.news.model.NewsBrief;
import app.news.scheduler.RequestScheduler;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import java.util.List;

public class SourceAction implements RequestScheduler.RequestCallback {
    public final SourceTask task;

    public SourceAction(SourceTask task) {
        this.task = task;
    }

    @Override
    public void execute(final RequestScheduler.RequestCallback.RequestResult emitter) {
        CompositeDisposable disposables = task.repository.disposables;
        // selectedSource is read when execute runs, not when the task was built.
        Single<List<NewsBrief>> request = this.task.repository.newsApi.getNewsBySource(1, task.repository.selectedSource).subscribeOn(Schedulers.io());
        SourceSubscriber subscriber = new SourceSubscriber(this, emitter);
        request.subscribe(subscriber);
        disposables.add(subscriber);
    }

}
