/*
 * Gets the health item list or error from HealthFetcher's request. It posts the matching label to
 * the HealthViewModel's state, reports to the scheduler's RequestResult, and on success hands the
 * list to the view model's save.
 */
package app.feed;

import androidx.lifecycle.MutableLiveData;

import app.news.model.NewsFeedItem;
import app.news.scheduler.RequestScheduler;

import io.reactivex.observers.DisposableSingleObserver;

import java.util.List;

public class HealthObserver extends DisposableSingleObserver<List<NewsFeedItem>> {

    public final HealthFetcher owner;

    public final RequestScheduler.RequestCallback.RequestResult callback;

    public HealthObserver(HealthFetcher owner, RequestScheduler.RequestCallback.RequestResult callback){
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onSuccess(List<NewsFeedItem> list) {
        MutableLiveData<String> state = HealthViewModel.stateOf(owner.owner);
        // The state reads loaded before done() and before the save is queued.
        state.postValue(owner.owner.loadedText);

        callback.done();

        owner.owner.save(list);
    }

    @Override
    public void onError(Throwable e) {
        MutableLiveData<String> state = HealthViewModel.stateOf(owner.owner);
        state.postValue(owner.owner.failedText);
        // fail receives the throwable unchanged; save is not called on error, so the store is not
        // written.
        callback.fail(e);
    }
}
