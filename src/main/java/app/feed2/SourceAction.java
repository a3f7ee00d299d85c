package app.feed2;

import app.news.model.NewsBrief;
import app.scheduler.RequestScheduler;
import java.util.List;

/**
 * Requests the first page for the repository's selected source.
 */
public class SourceAction implements RequestScheduler.RequestCallback {
    public final SourceTask task;

    public SourceAction(SourceTask task) {
        this.task = task;
    }

    @Override
    public void execute(final RequestScheduler.RequestCallback.RequestResult emitter) {
        e.a.b.a_2 disposables = task.repository.disposables;
        // An empty selectedSource, the preference default, is sent to the API as it is.
        e.a.i_2<List<NewsBrief>> request = this.task.repository.newsApi.getNewsBySource(1, task.repository.selectedSource).a(e.a.g.b_2.a());
        SourceSubscriber subscriber = new SourceSubscriber(this, emitter);
        request.a(subscriber);
        // Registered after subscribing, so clearing the repository's disposables reaches this
        // subscriber.
        disposables.b(subscriber);
    }

}
