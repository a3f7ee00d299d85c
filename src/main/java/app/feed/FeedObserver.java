/*
 * Handles the news source list fetched by FeedFetcher. It posts LOADED or FAILED to the
 * FeedViewModel's state, reports to the scheduler's RequestResult, and on success saves each
 * source separately.
 */
package app.feed;

import androidx.lifecycle.MutableLiveData;

import app.news.model.NewsSource;
import app.news.scheduler.RequestScheduler;

import io.reactivex.observers.DisposableSingleObserver;

import java.util.List;

public class FeedObserver extends DisposableSingleObserver<List<NewsSource>> {

    public final FeedFetcher owner;

    public final RequestScheduler.RequestCallback.RequestResult callback;

    public FeedObserver(FeedFetcher owner, RequestScheduler.RequestCallback.RequestResult callback){
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onSuccess(List<NewsSource> feedItems) {
        MutableLiveData<String> state = FeedViewModel.stateOf(owner.owner);
        state.postValue(owner.owner.loadedText);

        callback.done();

        // There is one save call per source, so a list of 20 sources starts 20 FeedSaveTasks; an
        // empty list saves nothing but has already reported done.
        for (NewsSource item :
                feedItems) {
            owner.owner.save(item);
        }
    }

    @Override
    public void onError(Throwable e) {
        MutableLiveData<String> state = FeedViewModel.stateOf(owner.owner);
        state.postValue(owner.owner.failedText);

        callback.fail(e);
    }

}
