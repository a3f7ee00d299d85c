/*
 * Handles the politics list or error from PoliticsFetcher's request. It posts LOADED or FAILED to
 * the PoliticsViewModel's state, reports to the scheduler's RequestResult, and on success passes
 * the list to the view model's save.
 */
package app.feed;

import androidx.lifecycle.MutableLiveData;

import app.news.model.NewsListItem;
import app.news.scheduler.RequestScheduler;

import io.reactivex.observers.DisposableSingleObserver;

import java.util.List;

public class PoliticsObserver extends DisposableSingleObserver<List<NewsListItem>> {
    public final PoliticsFetcher owner;

    public final RequestScheduler.RequestCallback.RequestResult callback;

    public PoliticsObserver(PoliticsFetcher owner, RequestScheduler.RequestCallback.RequestResult callback){
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onSuccess(List<NewsListItem> list) {

        MutableLiveData<String> state = PoliticsViewModel.stateOf(owner.owner);
        // Loaded is set before done() and before the save, which completes later.
        state.postValue(owner.owner.loadedText);

        callback.done();

        owner.owner.save(list);
    }

    @Override
    public void onError(Throwable e) {

        MutableLiveData<String> state = PoliticsViewModel.stateOf(owner.owner);
        // On error the label changes and the throwable goes to fail; save is not called, so the
        // store is left as it was.
        state.postValue(owner.owner.failedText);

        callback.fail(e);
    }
}
