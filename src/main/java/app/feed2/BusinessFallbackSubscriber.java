package app.feed2;

import app.news.db.NewsDao;
import app.news.model.NewsCard;
import app.scheduler.RequestScheduler;
import java.util.ArrayList;
import java.util.List;

/**
 * Picks the failure message from whether business articles are already stored.
 */
public class BusinessFallbackSubscriber extends e.a.f.a_2 {
    public final BusinessFallbackAction action;
    public final RequestScheduler.RequestCallback.RequestResult emitter;

    public BusinessFallbackSubscriber(BusinessFallbackAction action, RequestScheduler.RequestCallback.RequestResult emitter) {
        this.action = action;
        this.emitter = emitter;
    }

    @Override
    public void a(Object result) {
        // Unchecked cast; a non-List result throws before LOADED is posted.
        List<NewsCard> articles = (List<NewsCard>) result;
        action.task.repository.statusMessage.a(BusinessRepository.getLoadedMessage(action.task.repository));

        List<Integer> ids = new ArrayList<>();
        for (NewsCard article : articles) { ids.add(article.id); }

        // The save is asynchronous, so it can land after the delete.
        action.task.repository.saveArticles(articles);

        ((NewsDao) BusinessRepository.getDatabase(action.task.repository).getNewsDao()).deleteBusinessNewsExcept(ids);

        emitter.done();

    }

    @Override
    public void a(Throwable e) {

        // The emitter is failed before the DAO check.
        emitter.fail(e);
        // No stored article gives FAILED; any stored article gives REFRESH FAILED.
        if (((NewsDao) action.task.repository.dao).getBusinessNewsArticle() == null) {

            action.task.repository.statusMessage.a(action.task.repository.failedMessage);

        } else {

            action.task.repository.statusMessage.a(action.task.repository.refreshFailedMessage);

        }

    }

}
