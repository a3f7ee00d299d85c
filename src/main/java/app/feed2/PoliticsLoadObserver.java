/*
 * On success it posts the view model's loaded label through getLoadingStatus, saves the headlines
 * with saveNews, deletes stored Politics rows whose ids are absent from the response, and then
 * reports done to the scheduler's listener. On error it reports the failure and posts failedLabel
 * to the view model's loadingStatus.
 */
package app.feed2;

import app.news.model.NewsListItem;
import app.news.scheduler.RequestScheduler;

import io.reactivex.observers.DisposableSingleObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Observer which updates the database with news items retrieved from the remote API
 */
public class PoliticsLoadObserver extends DisposableSingleObserver<List<NewsListItem>> {

    public final PoliticsLoadCallback fetchTask;
    public final RequestScheduler.RequestCallback.RequestResult listener;

    public PoliticsLoadObserver(PoliticsLoadCallback fetchTask, RequestScheduler.RequestCallback.RequestResult listener) {
        this.fetchTask = fetchTask;
        this.listener = listener;
    }

    @Override
    public void onSuccess(List<NewsListItem> politicsNews) {
        NewsViewModel viewModel = fetchTask.host.viewModel;

        NewsViewModel.getLoadingStatus(viewModel).postValue(NewsViewModel.getLoadedLabel(viewModel));

        // Example: headlines with ids 10 and 12 give ids [10, 12], so only Politics rows 10 and 12
        // survive the delete below.
        List<Integer> ids = new ArrayList<>();
        for (NewsListItem n : politicsNews) {
            ids.add(n.id);
        }
        // The view model's saveNews does the insert, while the delete below goes directly to the
        // DAO of the view model's database.
        viewModel.saveNews(politicsNews);
        NewsViewModel.getDatabase(viewModel).getNewsDao().deletePoliticsNewsExcept(ids);

        listener.done();
    }

    @Override
    public void onError(Throwable e) {
        listener.fail(e);
        NewsViewModel viewModel = fetchTask.host.viewModel;
        viewModel.loadingStatus.postValue(viewModel.failedLabel);
    }
}
