package app.feed2;

import app.news.db.NewsDao;
import app.news.model.NewsFeedItem;
import app.scheduler.RequestScheduler;
import java.util.ArrayList;
import java.util.List;

/**
 * Handles health results for HealthLoadCallback and reports through loadingStatus.
 */
public class CategorySubscriber extends e.a.f.a_2 {
    public final HealthLoadCallback action;
    public final RequestScheduler.RequestCallback.RequestResult emitter;

    public CategorySubscriber(HealthLoadCallback action, RequestScheduler.RequestCallback.RequestResult emitter) {
        this.action = action;
        this.emitter = emitter;
    }

    @Override
    public void a(Object result) {
        // Unchecked cast; a non-List result throws before any status is posted.
        List<NewsFeedItem> articles = (List<NewsFeedItem>) result;
        // LOADED is posted before the save and delete run.
        HealthRepository.getLoadingStatus(action.task.repository).a(HealthRepository.getLoadedMessage(action.task.repository));

        List<Integer> ids = new ArrayList<>();
        for (NewsFeedItem article : articles) { ids.add(article.id); }

        // The save is asynchronous and may still be pending when the delete below runs.
        action.task.repository.saveArticles(articles);

        ((NewsDao) HealthRepository.getDatabase(action.task.repository).getNewsDao()).deleteHealthNewsExcept(ids);

        // The emitter is completed after the delete returns.
        emitter.done();

    }

    @Override
    public void a(Throwable e) {

        emitter.fail(e);
        // Posts FAILED regardless of what is stored.
        action.task.repository.loadingStatus.a(action.task.repository.failedMessage);

    }

}
