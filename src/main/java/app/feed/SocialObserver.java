/*
 * Gets the social entry list or error from SocialFetcher's request. It posts LOADED or FAILED to
 * the SocialViewModel's state, reports done or fail to the scheduler's RequestResult, and on
 * success hands the list to save.
 */
package app.feed;

import androidx.lifecycle.MutableLiveData;

import app.news.model.NewsEntry;
import app.news.scheduler.RequestScheduler;

import io.reactivex.observers.DisposableSingleObserver;

import java.util.List;

public class SocialObserver extends DisposableSingleObserver<List<NewsEntry>> {
    public final SocialFetcher owner;

    public final RequestScheduler.RequestCallback.RequestResult callback;

    public SocialObserver(SocialFetcher owner, RequestScheduler.RequestCallback.RequestResult callback){
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onSuccess(List<NewsEntry> list) {
        MutableLiveData<String> state = SocialViewModel.stateOf(owner.owner);
        // postValue is used because this callback may run on an io thread; the value reaches
        // observers on the main thread.
        state.postValue(owner.owner.loadedText);

        callback.done();

        owner.owner.save(list);
    }

    @Override
    public void onError(Throwable e) {
        MutableLiveData<String> state = SocialViewModel.stateOf(owner.owner);
        state.postValue(owner.owner.failedText);

        callback.fail(e);
    }
}
