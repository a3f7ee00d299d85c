/*
 * Receives the politics headlines on an io thread. It posts the loaded label to refreshStatus,
 * saves the list and deletes stored rows whose ids are missing from it, then reports done or
 * failure on the scheduler's handle.
 */
package app.feed2;

import androidx.lifecycle.MutableLiveData;

import app.news.model.NewsListItem;
import app.news.scheduler.RequestScheduler;

import io.reactivex.observers.DisposableSingleObserver;

import java.util.ArrayList;
import java.util.List;

public class PoliticsSubscriber extends DisposableSingleObserver {
    public final RequestScheduler.RequestCallback.RequestResult handle;
    public final PoliticsCallback callback;

    public PoliticsSubscriber(PoliticsCallback callback, RequestScheduler.RequestCallback.RequestResult handle) {
        this.callback = callback;
        this.handle = handle;
    }

    @Override
    public void onSuccess(Object list) {
        List<NewsListItem> newsList = (List<NewsListItem>) list;

        MutableLiveData<String> status = callback.starter.viewModel.refreshStatus;
        status.postValue(NewsViewModel.getLoadedLabel(callback.starter.viewModel));

        // Collects the id of each fetched item so that stored rows with other ids can be deleted.
        // For example, items 4, 9 and 12 give [4, 9, 12].
        List<Integer> ids = new ArrayList<>();
        for (NewsListItem news : newsList){
            ids.add(news.id);
        }
        callback.starter.viewModel.saveNews(newsList);

        // The delete runs here on the io thread, while saveNews has only queued its insert.
        NewsViewModel.getDatabase(callback.starter.viewModel).getNewsDao().deletePoliticsNewsExcept(ids);
        handle.done();
    }

    @Override
    public void onError(Throwable e) {
        // The handle is failed before a label is posted. If the DAO's politicsNews() returns null,
        // failedLabel is posted. Any other result posts refreshFailedLabel.
        handle.fail(e);
        MutableLiveData<String> status = callback.starter.viewModel.refreshStatus;

        if (callback.starter.viewModel.newsDao.politicsNews() == null) {
            status.postValue(callback.starter.viewModel.failedLabel);
        }else{
            status.postValue(callback.starter.viewModel.refreshFailedLabel);
        }


    }
}
