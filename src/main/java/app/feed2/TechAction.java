package app.feed2;

import app.news.model.NewsTile;
import app.scheduler.RequestScheduler;
import java.util.List;

/**
 * Starts one tech request and ties its subscriber to the repository's disposables.
 */
public class TechAction implements RequestScheduler.RequestCallback {
    public final TechTask task;

    public TechAction(TechTask task) {
        this.task = task;
    }

    @Override
    public void execute(final RequestScheduler.RequestCallback.RequestResult emitter) {
        e.a.b.a_2 disposables = task.repository.disposables;
        // Always asks for page 1 of the "Tech" category.
        e.a.i_2<List<NewsTile>> request = this.task.repository.newsApi.getAllNewsItems(1, "Tech").a(e.a.g.b_2.a());
        TechSubscriber subscriber = new TechSubscriber(this, emitter);
        request.a(subscriber);
        // Registered after subscribing, so clearing the repository's disposables reaches this
        // subscriber.
        disposables.b(subscriber);
    }

}
