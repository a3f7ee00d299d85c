/*
 * Handles a TechFallbackAction result. On success it posts the loaded message to statusMessage,
 * queues the tiles for saving, calls deleteTechnologyNewsExcept with the fetched ids and then
 * calls done. On failure it calls fail, then picks one of two failure messages based on what
 * technologyNews() returns.
 */
package app.feed2;

import app.news.model.NewsTile;
import app.news.scheduler.RequestScheduler;
import io.reactivex.observers.DisposableSingleObserver;
import java.util.ArrayList;
import java.util.List;

public class TechFallbackSubscriber extends DisposableSingleObserver {
    public final TechFallbackAction action;
    public final RequestScheduler.RequestCallback.RequestResult emitter;

    public TechFallbackSubscriber(TechFallbackAction action, RequestScheduler.RequestCallback.RequestResult emitter) {
        this.action = action;
        this.emitter = emitter;
    }

    @Override
    public void onSuccess(Object result) {
        // This is an unchecked cast of the raw observer's Object; TechFallbackAction subscribes it
        // only to a Single of NewsTile lists.
        List<NewsTile> articles = (List<NewsTile>) result;
        action.task.repository.statusMessage.postValue(TechRepository.getLoadedMessage(action.task.repository));

        List<Integer> ids = new ArrayList<>();
        for (NewsTile article : articles) { ids.add(article.id); }

        action.task.repository.saveArticles(articles);

        TechRepository.getDatabase(action.task.repository).getNewsDao().deleteTechnologyNewsExcept(ids);

        emitter.done();

    }

    @Override
    public void onError(Throwable e) {

        emitter.fail(e);
        // A null result posts FAILED; anything else posts REFRESH FAILED.
        if (action.task.repository.dao.technologyNews() == null) {

            action.task.repository.statusMessage.postValue(action.task.repository.failedMessage);

        } else {

            action.task.repository.statusMessage.postValue(action.task.repository.refreshFailedMessage);

        }

    }

}
