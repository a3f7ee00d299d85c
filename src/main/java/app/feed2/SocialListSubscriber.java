/*
 * Handles the result of the initial Social list fetch. On success it posts loadedLabel to
 * loadingStatus, saves the entries and deletes Social rows missing from the response. On failure
 * it posts failedLabel to loadingStatus. Both paths complete the scheduler handle.
 */
package app.feed2;

import app.news.model.NewsEntry;
import app.news.scheduler.RequestScheduler;

import io.reactivex.observers.DisposableSingleObserver;

import java.util.ArrayList;
import java.util.List;

public class SocialListSubscriber extends DisposableSingleObserver {
    public final RequestScheduler.RequestCallback.RequestResult handle;
    public final SocialListCallback callback;

    public SocialListSubscriber(SocialListCallback callback, RequestScheduler.RequestCallback.RequestResult handle) {
        this.callback = callback;
        this.handle = handle;
    }

    @Override
    public void onSuccess(Object newsList) {
        // getLoadingStatus returns a raw MutableLiveData, so this post is not type checked.
        // postValue is needed because this code runs on an io thread.
        SocialViewModel.getLoadingStatus(callback.starter.viewModel).postValue(SocialViewModel.getLoadedLabel(callback.starter.viewModel));

        List<Integer> ids = new ArrayList<>();
        // The same unchecked cast of the Object payload is repeated for saveNews below.
        for (NewsEntry news : (List<NewsEntry>) newsList){
            ids.add(news.id);
        }
        callback.starter.viewModel.saveNews((List<NewsEntry>) newsList);

        SocialViewModel.getDatabase(callback.starter.viewModel).getNewsDao().deleteSocialNewsExcept(ids);
        // The scheduler is told only after the delete call returns.
        handle.done();
    }

    @Override
    public void onError(Throwable e) {
        handle.fail(e);
        callback.starter.viewModel.loadingStatus.postValue(callback.starter.viewModel.failedLabel);
    }
}
