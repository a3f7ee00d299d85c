package app.feed;

import app.news.model.NewsFeedItem;
import app.news.scheduler.RequestScheduler;

import java.util.List;

/**
 * Handles the outcome of one health request started by HealthFetcher.
 */
public class HealthObserver extends e.a.f.a_2<List<NewsFeedItem>> {

    public final HealthFetcher owner;

    public final RequestScheduler.RequestCallback.RequestResult callback;

    public HealthObserver(HealthFetcher owner, RequestScheduler.RequestCallback.RequestResult callback){
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void a(List<NewsFeedItem> list) {
        // owner.owner is the HealthViewModel whose state and store are used.
        b.p.w<String> state = HealthViewModel.stateOf(owner.owner);
        // The state reads loaded before recordSuccess and before the save is queued.
        state.a(owner.owner.loadedText);

        callback.recordSuccess();

        owner.owner.save(list);
    }

    /**
     * On failure the state reads failedText and nothing reaches the store.
     */
    @Override
    public void a(Throwable e) {
        b.p.w<String> state = HealthViewModel.stateOf(owner.owner);
        state.a(owner.owner.failedText);
        callback.recordFailure(e);
    }
}
