package app.feed2;

import app.news.model.NewsCard;
import app.scheduler.RequestScheduler;
import java.util.List;

/**
 * Sends the same "Business" page-1 request as BusinessAction, with the fallback subscriber.
 */
public class BusinessFallbackAction implements RequestScheduler.RequestCallback {
    public final BusinessFallbackTask task;

    public BusinessFallbackAction(BusinessFallbackTask task) {
        this.task = task;
    }

    @Override
    public void execute(final RequestScheduler.RequestCallback.RequestResult emitter) {
        e.a.b.a_2 disposables = task.repository.disposables;
        // Always fetches the first page.
        e.a.i_2<List<NewsCard>> request = this.task.repository.newsApi.getAllNewsArticles(1, "Business").a(e.a.g.b_2.a());
        BusinessFallbackSubscriber subscriber = new BusinessFallbackSubscriber(this, emitter);
        request.a(subscriber);
        // Registered after subscribing, so clearing the repository's disposables reaches it too.
        disposables.b(subscriber);
    }

}
