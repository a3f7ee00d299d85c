package app.feed;

import app.news.model.NewsEntry;
import app.news.scheduler.RequestScheduler;

import java.util.List;

/**
 * Handles the outcome of one social request started by SocialFetcher.
 */
public class SocialObserver extends e.a.f.a_2<List<NewsEntry>> {
    public final SocialFetcher owner;

    public final RequestScheduler.RequestCallback.RequestResult callback;

    public SocialObserver(SocialFetcher owner, RequestScheduler.RequestCallback.RequestResult callback){
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void a(List<NewsEntry> list) {
        // owner.owner is the SocialViewModel whose state and store are used.
        b.p.w<String> state = SocialViewModel.stateOf(owner.owner);
        // Loaded is set before the save is even queued.
        state.a(owner.owner.loadedText);

        callback.recordSuccess();

        owner.owner.save(list);
    }

    /**
     * Failure: the state reads failedText, nothing is saved, and the error goes to the callback.
     */
    @Override
    public void a(Throwable e) {
        b.p.w<String> state = SocialViewModel.stateOf(owner.owner);
        state.a(owner.owner.failedText);

        callback.recordFailure(e);
    }
}
