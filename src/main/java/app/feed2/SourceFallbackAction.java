package app.feed2;

import app.news.model.NewsBrief;
import app.scheduler.RequestScheduler;
import java.util.List;

/**
 * Sends the same selected-source request as SourceAction, with the fallback subscriber.
 */
public class SourceFallbackAction implements RequestScheduler.RequestCallback {
    public final SourceFallbackTask task;

    public SourceFallbackAction(SourceFallbackTask task) {
        this.task = task;
    }

    @Override
    public void execute(final RequestScheduler.RequestCallback.RequestResult emitter) {
        e.a.b.a_2 disposables = task.repository.disposables;
        // Page 1 only, for whatever source is selected at call time.
        e.a.i_2<List<NewsBrief>> request = this.task.repository.newsApi.getNewsBySource(1, task.repository.selectedSource).a(e.a.g.b_2.a());
        SourceFallbackSubscriber subscriber = new SourceFallbackSubscriber(this, emitter);
        request.a(subscriber);
        // Registered after subscribing, so clearing the repository's disposables reaches it.
        disposables.b(subscriber);
    }

}
