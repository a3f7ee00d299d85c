package app.feed;

import app.news.model.NewsSource;
import app.news.scheduler.RequestScheduler;

import java.util.List;

/**
 * Handles the list of sources returned to FeedFetcher.
 */
public class FeedObserver extends e.a.f.a_2<List<NewsSource>> {

    public final FeedFetcher owner;

    public final RequestScheduler.RequestCallback.RequestResult callback;

    public FeedObserver(FeedFetcher owner, RequestScheduler.RequestCallback.RequestResult callback){
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void a(List<NewsSource> feedItems) {
        b.p.w<String> state = FeedViewModel.stateOf(owner.owner);
        // Loaded is set before any source is saved.
        state.a(owner.owner.loadedText);

        // Success is recorded before the saves are queued, and even when the list is empty.
        callback.recordSuccess();

        // One FeedSaveTask per source. An empty list saves nothing, but the state still reads
        // loaded.
        for (NewsSource item :
                feedItems) {
            owner.owner.save(item);
        }
    }

    /**
     * On failure nothing is stored.
     */
    @Override
    public void a(Throwable e) {
        b.p.w<String> state = FeedViewModel.stateOf(owner.owner);
        state.a(owner.owner.failedText);

        callback.recordFailure(e);
    }

}
