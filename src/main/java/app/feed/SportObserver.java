/*
 * Handles the sport row list or error from SportFetcher's request. It posts LOADED or FAILED to
 * the SportViewModel's state, reports to the scheduler's RequestResult, and on success passes the
 * list to the view model's save.
 */
package app.feed;

import androidx.lifecycle.MutableLiveData;

import app.news.model.NewsRow;
import app.news.scheduler.RequestScheduler;

import io.reactivex.observers.DisposableSingleObserver;

import java.util.List;

public class SportObserver extends DisposableSingleObserver<List<NewsRow>> {
    public final SportFetcher owner;

    public final RequestScheduler.RequestCallback.RequestResult callback;

    public SportObserver(SportFetcher owner, RequestScheduler.RequestCallback.RequestResult callback){
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onSuccess(List<NewsRow> list) {
        MutableLiveData<String> state = SportViewModel.stateOf(owner.owner);
        // Loaded is set before done() and before the save runs.
        state.postValue(owner.owner.loadedText);

        callback.done();

        owner.owner.save(list);
    }

    @Override
    public void onError(Throwable e) {
        MutableLiveData<String> state = SportViewModel.stateOf(owner.owner);
        state.postValue(owner.owner.failedText);

        // The throwable reaches fail unchanged, and the store is not written on error.
        callback.fail(e);
    }
}
