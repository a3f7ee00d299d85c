/*
 * Handles a BusinessFallbackAction result. On success it posts the loaded message to
 * statusMessage, queues the cards for saving, calls deleteBusinessNewsExcept with the fetched ids
 * and then calls done. On failure it calls fail first, then picks one of two failure messages
 * based on what businessNews() returns.
 */
package app.feed2;

import app.news.model.NewsCard;
import app.news.scheduler.RequestScheduler;
import io.reactivex.observers.DisposableSingleObserver;
import java.util.ArrayList;
import java.util.List;

public class BusinessFallbackSubscriber extends DisposableSingleObserver {
    public final BusinessFallbackAction action;
    public final RequestScheduler.RequestCallback.RequestResult emitter;

    public BusinessFallbackSubscriber(BusinessFallbackAction action, RequestScheduler.RequestCallback.RequestResult emitter) {
        this.action = action;
        this.emitter = emitter;
    }

    @Override
    public void onSuccess(Object result) {
        // This is an unchecked cast: the raw observer type receives Object, and the action
        // subscribes it only to a Single of NewsCard lists.
        List<NewsCard> articles = (List<NewsCard>) result;
        action.task.repository.statusMessage.postValue(BusinessRepository.getLoadedMessage(action.task.repository));

        List<Integer> ids = new ArrayList<>();
        for (NewsCard article : articles) { ids.add(article.id); }

        action.task.repository.saveArticles(articles);

        BusinessRepository.getDatabase(action.task.repository).getNewsDao().deleteBusinessNewsExcept(ids);

        emitter.done();

    }

    @Override
    public void onError(Throwable e) {

        emitter.fail(e);
        // A null result from businessNews() posts FAILED; any non-null result posts REFRESH
        // FAILED.
        if (action.task.repository.dao.businessNews() == null) {

            action.task.repository.statusMessage.postValue(action.task.repository.failedMessage);

        } else {

            action.task.repository.statusMessage.postValue(action.task.repository.refreshFailedMessage);

        }

    }

}
