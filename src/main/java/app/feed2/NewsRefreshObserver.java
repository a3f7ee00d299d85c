/*
 * Completes a news refresh. On success it saves the fetched summaries, removes stored normal news
 * missing from the response, and then reports done to the scheduler's listener. On error the
 * listener hears of the failure before any status is posted.
 */
package app.feed2;

import app.news.model.SponsoredNews;
import app.news.scheduler.RequestScheduler;

import io.reactivex.observers.DisposableSingleObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles the refresh result: the status is posted to refreshStateLive, and the failure status depends on
 * the stored data.
 */
public class NewsRefreshObserver extends DisposableSingleObserver<List<SponsoredNews>> {
    public final NewsRefreshCallback fetchTask;
    public final RequestScheduler.RequestCallback.RequestResult listener;

    public NewsRefreshObserver(NewsRefreshCallback fetchTask, RequestScheduler.RequestCallback.RequestResult listener) {
        this.fetchTask = fetchTask;
        this.listener = listener;
    }

    @Override
    public void onSuccess(List<SponsoredNews> news) {
        fetchTask.refresher.repository.refreshStateLive.postValue(NewsRepository2.getLoadedStatus(fetchTask.refresher.repository));

        // Example: response ids 3 and 8 give ids [3, 8], so every stored normal-news row with
        // another id is deleted.
        List<Integer> ids = new ArrayList<>();
        for (SponsoredNews n : news) {
            ids.add(n.id);
        }
        fetchTask.refresher.repository.saveArticles(news);
        NewsRepository2.getDatabase(fetchTask.refresher.repository).getNewsDao().deleteNormalNewsExcept(ids);

        listener.done();
    }

    @Override
    public void onError(Throwable e) {
        listener.fail(e);
        // A null from normalNews() posts failedStatus ("FAILED"); any non-null result posts
        // refreshFailedStatus ("REFRESH FAILED"), so the UI can tell a failed first fetch from a
        // failed refresh over stored data.
        if (fetchTask.refresher.repository.articleDao.normalNews() == null) {
            fetchTask.refresher.repository.refreshStateLive.postValue(fetchTask.refresher.repository.failedStatus);
        } else {
            fetchTask.refresher.repository.refreshStateLive.postValue(fetchTask.refresher.repository.refreshFailedStatus);
        }
    }
}
