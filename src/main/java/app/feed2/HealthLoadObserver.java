/*
 * Receives the Health news list fetched for a refresh and reconciles local storage with it. On
 * success it posts the loaded label to the repository's refreshStateLive, saves the items, deletes
 * stored Health rows whose ids are not in the response, and then reports done to the scheduler's
 * listener. On error it reports the failure first, then posts failedStatus or refreshFailedStatus
 * depending on whether articleDao.healthNews() returns null.
 */
package app.feed2;

import app.news.model.NewsFeedItem;
import app.news.scheduler.RequestScheduler;

import io.reactivex.observers.DisposableSingleObserver;

import java.util.ArrayList;
import java.util.List;

public class HealthLoadObserver extends DisposableSingleObserver<List<NewsFeedItem>> {
    public final HealthRefreshCallback fetchTask;
    public final RequestScheduler.RequestCallback.RequestResult listener;

    public HealthLoadObserver(HealthRefreshCallback fetchTask, RequestScheduler.RequestCallback.RequestResult listener) {
        this.fetchTask = fetchTask;
        this.listener = listener;
    }

    @Override
    public void onSuccess(List<NewsFeedItem> healthNews) {
        fetchTask.refresher.repository.refreshStateLive.postValue(HealthRepository.getLoadedStatus(fetchTask.refresher.repository));

        // Example: a response holding ids 4 and 9 gives ids [4, 9], so the delete below keeps only
        // Health rows 4 and 9.
        List<Integer> ids = new ArrayList<>();
        for (NewsFeedItem n : healthNews) {
            ids.add(n.id);
        }
        fetchTask.refresher.repository.saveArticles(healthNews);
        HealthRepository.getDatabase(fetchTask.refresher.repository).getNewsDao().deleteHealthNewsExcept(ids);

        listener.done();
    }

    @Override
    public void onError(Throwable e) {
        listener.fail(e);
        if (fetchTask.refresher.repository.articleDao.healthNews() == null) {
            fetchTask.refresher.repository.refreshStateLive.postValue(fetchTask.refresher.repository.failedStatus);
        } else {
            fetchTask.refresher.repository.refreshStateLive.postValue(fetchTask.refresher.repository.refreshFailedStatus);
        }
    }
}
