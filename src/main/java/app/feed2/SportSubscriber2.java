/*
 * Handles a SportAction result. On success it posts the loaded message to statusMessage, queues
 * the rows for saving, calls deleteSportNewsExcept with the fetched ids and then calls done. On
 * failure it calls fail, then picks one of two failure messages based on what sportNews() returns.
 */
package app.feed2;

import app.news.model.NewsRow;
import app.news.scheduler.RequestScheduler;
import io.reactivex.observers.DisposableSingleObserver;
import java.util.ArrayList;
import java.util.List;

public class SportSubscriber2 extends DisposableSingleObserver {
    public final SportAction action;
    public final RequestScheduler.RequestCallback.RequestResult emitter;

    public SportSubscriber2(SportAction action, RequestScheduler.RequestCallback.RequestResult emitter) {
        this.action = action;
        this.emitter = emitter;
    }

    @Override
    public void onSuccess(Object result) {
        List<NewsRow> articles = (List<NewsRow>) result;
        action.task.repository.statusMessage.postValue(SportRepository.getLoadedMessage(action.task.repository));

        List<Integer> ids = new ArrayList<>();
        // Collects each fetched id in response order, keeping duplicates: rows with ids 3, 5, 5
        // give [3, 5, 5].
        for (NewsRow article : articles) { ids.add(article.id); }

        action.task.repository.saveArticles(articles);

        SportRepository.getDatabase(action.task.repository).getNewsDao().deleteSportNewsExcept(ids);

        emitter.done();

    }

    @Override
    public void onError(Throwable e) {

        emitter.fail(e);
        // A null result posts FAILED; any other result posts REFRESH FAILED.
        if (action.task.repository.dao.sportNews() == null) {

            action.task.repository.statusMessage.postValue(action.task.repository.failedMessage);

        } else {

            action.task.repository.statusMessage.postValue(action.task.repository.refreshFailedMessage);

        }

    }

}
