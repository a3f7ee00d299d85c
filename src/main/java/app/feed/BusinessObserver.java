/*
 * Receives the business article list or error from the request BusinessFetcher subscribes. It
 * posts LOADED or FAILED to the view model's state, reports to the scheduler's RequestResult, and
 * on success passes the list to the view model to be stored.
 */
package app.feed;

import androidx.lifecycle.MutableLiveData;

import app.news.model.NewsCard;
import app.news.scheduler.RequestScheduler;

import io.reactivex.observers.DisposableSingleObserver;

import java.util.List;

public class BusinessObserver extends DisposableSingleObserver<List<NewsCard>> {

    public final BusinessFetcher owner;

    public final RequestScheduler.RequestCallback.RequestResult callback;

    public BusinessObserver(BusinessFetcher owner, RequestScheduler.RequestCallback.RequestResult callback){
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onSuccess(List<NewsCard> list) {
        // owner.owner is the BusinessViewModel, reached through the fetcher; postValue is used
        // because this callback may run off the main thread.
        MutableLiveData<String> state = BusinessViewModel.stateOf(owner.owner);
        state.postValue(owner.owner.loadedText);

        callback.done();

        owner.owner.save(list);
    }

    @Override
    public void onError(Throwable e) {
        MutableLiveData<String> state = BusinessViewModel.stateOf(owner.owner);
        state.postValue(owner.owner.failedText);

        callback.fail(e);
    }
}
