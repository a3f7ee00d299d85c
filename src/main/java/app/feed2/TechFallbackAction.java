package app.feed2;

import app.news.model.NewsTile;
import app.scheduler.RequestScheduler;
import java.util.List;

/**
 * Sends the same "Tech" page-1 request as TechAction, with the fallback subscriber.
 */
public class TechFallbackAction implements RequestScheduler.RequestCallback {
    public final TechFallbackTask task;

    public TechFallbackAction(TechFallbackTask task) {
        this.task = task;
    }

    @Override
    public void execute(final RequestScheduler.RequestCallback.RequestResult emitter) {
        e.a.b.a_2 disposables = task.repository.disposables;
        // Always fetches the first page.
        e.a.i_2<List<NewsTile>> request = this.task.repository.newsApi.getAllNewsItems(1, "Tech").a(e.a.g.b_2.a());
        TechFallbackSubscriber subscriber = new TechFallbackSubscriber(this, emitter);
        request.a(subscriber);
        // Registered after subscribing, so clearing the repository's disposables cancels it as
        // well.
        disposables.b(subscriber);
    }

}
