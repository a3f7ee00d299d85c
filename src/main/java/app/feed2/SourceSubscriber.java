/*
 * Handles a SourceAction result. On success it posts the loaded message to loadingStatus, queues
 * the briefs for saving, calls deleteNewsBySourceExcept with the fetched ids and selectedSource,
 * then calls done. On failure it calls fail, then posts the failed message to loadingStatus.
 */
package app.feed2;

import app.news.model.NewsBrief;
import app.news.scheduler.RequestScheduler;
import io.reactivex.observers.DisposableSingleObserver;
import java.util.ArrayList;
import java.util.List;

public class SourceSubscriber extends DisposableSingleObserver {
    public final SourceAction action;
    public final RequestScheduler.RequestCallback.RequestResult emitter;

    public SourceSubscriber(SourceAction action, RequestScheduler.RequestCallback.RequestResult emitter) {
        this.action = action;
        this.emitter = emitter;
    }

    @Override
    public void onSuccess(Object result) {
        // This is an unchecked cast; it holds because SourceAction subscribes this observer only
        // to a Single of NewsBrief lists.
        List<NewsBrief> articles = (List<NewsBrief>) result;
        SourceRepository.getLoadingStatus(action.task.repository).postValue(SourceRepository.getLoadedMessage(action.task.repository));

        List<Integer> ids = new ArrayList<>();
        for (NewsBrief article : articles) { ids.add(article.id); }

        action.task.repository.saveArticles(articles);

        SourceRepository.getDatabase(action.task.repository).getNewsDao().deleteNewsBySourceExcept(ids, action.task.repository.selectedSource);

        emitter.done();

    }

    @Override
    public void onError(Throwable e) {

        emitter.fail(e);
        action.task.repository.loadingStatus.postValue(action.task.repository.failedMessage);

    }

}
