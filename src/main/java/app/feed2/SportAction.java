package app.feed2;

import app.news.model.NewsRow;
import app.scheduler.RequestScheduler;
import java.util.List;

/**
 * Starts one sport request and ties its subscriber to the repository's disposables.
 */
public class SportAction implements RequestScheduler.RequestCallback {
    public final SportTask task;

    public SportAction(SportTask task) {
        this.task = task;
    }

    @Override
    public void execute(final RequestScheduler.RequestCallback.RequestResult emitter) {
        e.a.b.a_2 disposables = task.repository.disposables;
        // Always asks for the first page of the "Sport" category.
        e.a.i_2<List<NewsRow>> request = this.task.repository.newsApi.getAllNewsDetails(1, "Sport").a(e.a.g.b_2.a());
        SportSubscriber2 subscriber = new SportSubscriber2(this, emitter);
        request.a(subscriber);
        // Added after subscribing, so clearing the repository's disposables also reaches this
        // subscriber.
        disposables.b(subscriber);
    }

}
