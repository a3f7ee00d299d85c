/*
 * On success it posts the loaded status, queues the NewsFeedItem list through saveArticles, calls
 * deleteHealthNewsExcept with the fetched ids and then calls emitter.done(). On error it calls
 * emitter.fail before posting the failed status. Every repository access goes through
 * action.loader.repository.
 */
package app.feed2;

import app.news.model.NewsFeedItem;
import app.news.scheduler.RequestScheduler;
import io.reactivex.observers.DisposableSingleObserver;
import java.util.ArrayList;
import java.util.List;

/**
 * Handles health results for HealthLoadCallback and reports through loadStateLive.
 */
public class CategorySubscriber extends DisposableSingleObserver {
    public final HealthLoadCallback action;
    public final RequestScheduler.RequestCallback.RequestResult emitter;

    public CategorySubscriber(HealthLoadCallback action, RequestScheduler.RequestCallback.RequestResult emitter) {
        this.action = action;
        this.emitter = emitter;
    }

    @Override
    public void onSuccess(Object result) {
        // This is an unchecked cast of the raw observer's Object result; it holds only if the
        // subscribed Single emits a List of NewsFeedItem.
        List<NewsFeedItem> articles = (List<NewsFeedItem>) result;
        HealthRepository.getLoadStateLive(action.loader.repository).postValue(HealthRepository.getLoadedStatus(action.loader.repository));

        List<Integer> ids = new ArrayList<>();
        for (NewsFeedItem article : articles) { ids.add(article.id); }

        action.loader.repository.saveArticles(articles);

        HealthRepository.getDatabase(action.loader.repository).getNewsDao().deleteHealthNewsExcept(ids);

        emitter.done();

    }

    @Override
    public void onError(Throwable e) {

        emitter.fail(e);
        action.loader.repository.loadStateLive.postValue(action.loader.repository.failedStatus);

    }

}
