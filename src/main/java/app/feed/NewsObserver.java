package app.feed;

import app.news.model.SponsoredNews;
import app.news.scheduler.RequestScheduler;

import java.util.List;

/**
 * Handles the outcome of one sponsored-news request started by NewsFetcher.
 */
public class NewsObserver extends e.a.f.a_2<List<SponsoredNews>> {

    public final NewsFetcher owner;

    public final RequestScheduler.RequestCallback.RequestResult callback;

    public NewsObserver(NewsFetcher owner, RequestScheduler.RequestCallback.RequestResult callback){
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void a(List<SponsoredNews> list) {
        // owner.owner is the NewsViewModel that started the request.
        b.p.w<String> state = NewsViewModel.stateOf(owner.owner);
        // Loaded is set before recordSuccess and before the save, which runs later.
        state.a(owner.owner.loadedText);

        callback.recordSuccess();

        owner.owner.save(list);
    }

    /**
     * Failure path: no data is saved, and the error goes to the callback.
     */
    @Override
    public void a(Throwable e) {
        b.p.w<String> state = NewsViewModel.stateOf(owner.owner);
        state.a(owner.owner.failedText);
        callback.recordFailure(e);
    }
}
