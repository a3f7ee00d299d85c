/*
 * Handles a Social refresh response. On success it posts loadedLabel to refreshStatus, stores the
 * entries and removes Social rows whose ids are absent. On error it picks between failedLabel and
 * refreshFailedLabel by asking the DAO for socialNews(). The scheduler handle is marked done or
 * failed in each case.
 */
package app.feed2;

import androidx.lifecycle.MutableLiveData;

import app.news.model.NewsEntry;
import app.news.scheduler.RequestScheduler;

import io.reactivex.observers.DisposableSingleObserver;

import java.util.ArrayList;
import java.util.List;

public class SocialRefreshSubscriber extends DisposableSingleObserver {
    public final RequestScheduler.RequestCallback.RequestResult handle;
    public final SocialRefreshCallback callback;

    public SocialRefreshSubscriber(SocialRefreshCallback callback, RequestScheduler.RequestCallback.RequestResult handle) {
        this.callback = callback;
        this.handle = handle;
    }

    @Override
    public void onSuccess(Object newsList) {
        MutableLiveData<String> status = callback.starter.viewModel.refreshStatus;
        status.postValue(SocialViewModel.getLoadedLabel(callback.starter.viewModel));

        // Ids of the fetched entries. An empty response gives an empty list, and that empty list
        // is what deleteSocialNewsExcept receives.
        List<Integer> ids = new ArrayList<>();
        for (NewsEntry news : (List<NewsEntry>) newsList){
            ids.add(news.id);
        }
        callback.starter.viewModel.saveNews((List<NewsEntry>) newsList);

        SocialViewModel.getDatabase(callback.starter.viewModel).getNewsDao().deleteSocialNewsExcept(ids);
        handle.done();
    }

    @Override
    public void onError(Throwable e) {
        // The handle is failed first. The label is chosen afterwards, using a DAO query made on
        // this io thread.
        handle.fail(e);
        MutableLiveData<String> status = callback.starter.viewModel.refreshStatus;

        // A null result from socialNews() selects failedLabel. Any non-null result selects
        // refreshFailedLabel.
        if (callback.starter.viewModel.newsDao.socialNews() == null) {
            status.postValue(callback.starter.viewModel.failedLabel);
        }else{
            status.postValue(callback.starter.viewModel.refreshFailedLabel);
        }


    }
}
