/*
 * Handles the Sport response. On success it posts the repository's loaded message to its loading
 * status, saves the rows through saveArticles and deletes Sport rows missing from the response. On
 * failure it posts failedMessage. The scheduler handle is completed in both branches.
 */
package app.feed2;

import app.news.model.NewsRow;
import app.news.scheduler.RequestScheduler;

import io.reactivex.observers.DisposableSingleObserver;

import java.util.ArrayList;
import java.util.List;

public class SportSubscriber extends DisposableSingleObserver {
    public final RequestScheduler.RequestCallback.RequestResult handle;
    public final SportCallback callback;

    public SportSubscriber(SportCallback callback, RequestScheduler.RequestCallback.RequestResult handle) {
        this.callback = callback;
        this.handle = handle;
    }

    @Override
    public void onSuccess(Object newsList) {
        SportRepository.getLoadingStatus(callback.starter.repository).postValue(SportRepository.getLoadedMessage(callback.starter.repository));

        List<Integer> ids = new ArrayList<>();
        // Unchecked cast of the raw Object payload. The same cast feeds saveArticles below.
        for (NewsRow news : (List<NewsRow>) newsList){
            ids.add(news.id);
        }
        callback.starter.repository.saveArticles((List<NewsRow>) newsList);

        SportRepository.getDatabase(callback.starter.repository).getNewsDao().deleteSportNewsExcept(ids);
        // Called last, after the delete call returns.
        handle.done();
    }

    @Override
    public void onError(Throwable e) {
        // The handle fails before the message is posted. Unlike the refresh subscribers, no
        // database query picks the message.
        handle.fail(e);
        callback.starter.repository.loadingStatus.postValue(callback.starter.repository.failedMessage);
    }
}
