/*
 * Handles a BusinessAction result. On success it posts the loaded message to loadingStatus, queues
 * the cards for saving, calls deleteBusinessNewsExcept with the fetched ids and then calls done.
 * On failure it calls fail, then posts the failed message to loadingStatus.
 */
package app.feed2;

import app.news.model.NewsCard;
import app.news.scheduler.RequestScheduler;
import io.reactivex.observers.DisposableSingleObserver;
import java.util.ArrayList;
import java.util.List;

public class BusinessSubscriber extends DisposableSingleObserver {
    public final BusinessAction action;
    public final RequestScheduler.RequestCallback.RequestResult emitter;

    public BusinessSubscriber(BusinessAction action, RequestScheduler.RequestCallback.RequestResult emitter) {
        this.action = action;
        this.emitter = emitter;
    }

    @Override
    public void onSuccess(Object result) {
        List<NewsCard> articles = (List<NewsCard>) result;
        BusinessRepository.getLoadingStatus(action.task.repository).postValue(BusinessRepository.getLoadedMessage(action.task.repository));

        List<Integer> ids = new ArrayList<>();
        // Collects every fetched id in response order: ids 7 and 9 give [7, 9], and an empty
        // response gives an empty list.
        for (NewsCard article : articles) { ids.add(article.id); }

        action.task.repository.saveArticles(articles);

        BusinessRepository.getDatabase(action.task.repository).getNewsDao().deleteBusinessNewsExcept(ids);

        emitter.done();

    }

    @Override
    public void onError(Throwable e) {

        emitter.fail(e);
        action.task.repository.loadingStatus.postValue(action.task.repository.failedMessage);

    }

}
