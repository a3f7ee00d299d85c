/*
 * Handles a SourceFallbackAction result. On success it posts the loaded message to statusMessage,
 * queues the briefs for saving, calls deleteNewsBySourceExcept with the fetched ids and
 * selectedSource, then calls done. On failure it calls fail, then picks a failure message based on
 * what the DAO returns for the selected source.
 */
package app.feed2;

import app.news.model.NewsBrief;
import app.news.scheduler.RequestScheduler;
import io.reactivex.observers.DisposableSingleObserver;
import java.util.ArrayList;
import java.util.List;

public class SourceFallbackSubscriber extends DisposableSingleObserver {
    public final SourceFallbackAction action;
    public final RequestScheduler.RequestCallback.RequestResult emitter;

    public SourceFallbackSubscriber(SourceFallbackAction action, RequestScheduler.RequestCallback.RequestResult emitter) {
        this.action = action;
        this.emitter = emitter;
    }

    @Override
    public void onSuccess(Object result) {
        List<NewsBrief> articles = (List<NewsBrief>) result;
        action.task.repository.statusMessage.postValue(SourceRepository.getLoadedMessage(action.task.repository));

        List<Integer> ids = new ArrayList<>();
        for (NewsBrief article : articles) { ids.add(article.id); }

        action.task.repository.saveArticles(articles);

        // selectedSource is read again here, so if the field changes between request and response,
        // this call targets the new value.
        SourceRepository.getDatabase(action.task.repository).getNewsDao().deleteNewsBySourceExcept(ids, action.task.repository.selectedSource);

        emitter.done();

    }

    @Override
    public void onError(Throwable e) {

        emitter.fail(e);
        // A null result from getNewsBySource posts FAILED; anything else posts REFRESH FAILED.
        if (action.task.repository.dao.getNewsBySource(action.task.repository.selectedSource) == null) {

            action.task.repository.statusMessage.postValue(action.task.repository.failedMessage);

        } else {

            action.task.repository.statusMessage.postValue(action.task.repository.refreshFailedMessage);

        }

    }

}
