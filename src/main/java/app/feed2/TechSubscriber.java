/*
 * Handles a TechAction result. On success it posts the loaded message to loadingStatus, queues the
 * tiles for saving, calls deleteTechnologyNewsExcept with the fetched ids and then calls done. On
 * failure it calls fail, then posts the failed message to loadingStatus.
 */
package app.feed2;

import app.news.model.NewsTile;
import app.news.scheduler.RequestScheduler;
import io.reactivex.observers.DisposableSingleObserver;
import java.util.ArrayList;
import java.util.List;

public class TechSubscriber extends DisposableSingleObserver {
    public final TechAction action;
    public final RequestScheduler.RequestCallback.RequestResult emitter;

    public TechSubscriber(TechAction action, RequestScheduler.RequestCallback.RequestResult emitter) {
        this.action = action;
        this.emitter = emitter;
    }

    @Override
    public void onSuccess(Object result) {
        List<NewsTile> articles = (List<NewsTile>) result;
        TechRepository.getLoadingStatus(action.task.repository).postValue(TechRepository.getLoadedMessage(action.task.repository));

        List<Integer> ids = new ArrayList<>();
        // Collects every fetched id in response order; an empty response yields an empty list,
        // which is still passed to the delete call.
        for (NewsTile article : articles) { ids.add(article.id); }

        action.task.repository.saveArticles(articles);

        TechRepository.getDatabase(action.task.repository).getNewsDao().deleteTechnologyNewsExcept(ids);

        emitter.done();

    }

    @Override
    public void onError(Throwable e) {

        emitter.fail(e);
        action.task.repository.loadingStatus.postValue(action.task.repository.failedMessage);

    }

}
