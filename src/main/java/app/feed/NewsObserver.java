/*
 * Handles the sponsored news list or error from NewsFetcher's request. It posts LOADED or FAILED
 * to the NewsViewModel's state, reports to the scheduler's RequestResult, and on success gives the
 * list to the view model's save.
 */
package app.feed;

import androidx.lifecycle.MutableLiveData;

import app.news.model.SponsoredNews;
import app.news.scheduler.RequestScheduler;

import io.reactivex.observers.DisposableSingleObserver;

import java.util.List;

public class NewsObserver extends DisposableSingleObserver<List<SponsoredNews>> {

    public final NewsFetcher owner;

    public final RequestScheduler.RequestCallback.RequestResult callback;

    public NewsObserver(NewsFetcher owner, RequestScheduler.RequestCallback.RequestResult callback){
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onSuccess(List<SponsoredNews> list) {
        // owner.owner is the view model, reached through the fetcher that created this observer.
        MutableLiveData<String> state = NewsViewModel.stateOf(owner.owner);
        // Loaded is set before done() and before the save, which runs later.
        state.postValue(owner.owner.loadedText);

        callback.done();

        owner.owner.save(list);
    }

    @Override
    public void onError(Throwable e) {
        MutableLiveData<String> state = NewsViewModel.stateOf(owner.owner);
        state.postValue(owner.owner.failedText);
        callback.fail(e);
    }
}
