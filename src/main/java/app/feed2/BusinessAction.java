package app.feed2;

import app.news.model.NewsCard;
import app.scheduler.RequestScheduler;
import java.util.List;

/**
 * Starts one business request and registers its subscriber with the repository's disposables.
 */
public class BusinessAction implements RequestScheduler.RequestCallback {
    public final BusinessTask task;

    public BusinessAction(BusinessTask task) {
        this.task = task;
    }

    @Override
    public void execute(final RequestScheduler.RequestCallback.RequestResult emitter) {
        e.a.b.a_2 disposables = task.repository.disposables;
        // Always page 1 of the "Business" category.
        e.a.i_2<List<NewsCard>> request = this.task.repository.newsApi.getAllNewsArticles(1, "Business").a(e.a.g.b_2.a());
        BusinessSubscriber subscriber = new BusinessSubscriber(this, emitter);
        request.a(subscriber);
        // Registered after subscribing, so clearing the repository's disposables reaches this
        // subscriber.
        disposables.b(subscriber);
    }

}
