/*
 * Handles the result of an initial news load. On success it posts the loaded label, saves the
 * summaries, deletes stored normal news whose ids are absent from the response, and then reports
 * done to the scheduler's listener. On error it reports the failure and posts failedStatus to
 * loadStateLive, without checking what is already stored.
 */
package app.feed2;

import app.news.model.SponsoredNews;
import app.news.scheduler.RequestScheduler;

import io.reactivex.observers.DisposableSingleObserver;

import java.util.ArrayList;
import java.util.List;

public class NewsLoadObserver extends DisposableSingleObserver<List<SponsoredNews>> {
    public final NewsLoadCallback fetchTask;
    public final RequestScheduler.RequestCallback.RequestResult listener;

    public NewsLoadObserver(NewsLoadCallback fetchTask, RequestScheduler.RequestCallback.RequestResult listener) {
        this.fetchTask = fetchTask;
        this.listener = listener;
    }

    @Override
    public void onSuccess(List<SponsoredNews> news) {
        // The loaded status goes to loadStateLive, not to refreshStateLive as in the refresh observer.
        NewsRepository2.getLoadStateLive(fetchTask.loader.repository).postValue(NewsRepository2.getLoadedStatus(fetchTask.loader.repository));

        // Example: a response holding ids 2, 5 and 7 gives ids [2, 5, 7], and
        // deleteNormalNewsExcept keeps only those normal-news rows.
        List<Integer> ids = new ArrayList<>();
        for (SponsoredNews n : news) {
            ids.add(n.id);
        }
        fetchTask.loader.repository.saveArticles(news);
        NewsRepository2.getDatabase(fetchTask.loader.repository).getNewsDao().deleteNormalNewsExcept(ids);

        listener.done();
    }

    @Override
    public void onError(Throwable e) {
        listener.fail(e);
            fetchTask.loader.repository.loadStateLive.postValue(fetchTask.loader.repository.failedStatus);
    }
}
