package app.feed;

import app.news.model.NewsCard;
import app.news.scheduler.RequestScheduler;

import java.util.List;

/**
 * Handles the outcome of one business request started by BusinessFetcher.
 */
public class BusinessObserver extends e.a.f.a_2<List<NewsCard>> {

    public final BusinessFetcher owner;

    public final RequestScheduler.RequestCallback.RequestResult callback;

    public BusinessObserver(BusinessFetcher owner, RequestScheduler.RequestCallback.RequestResult callback){
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void a(List<NewsCard> list) {
        // owner.owner is the BusinessViewModel that started the request.
        b.p.w<String> state = BusinessViewModel.stateOf(owner.owner);
        // loadedText is set before the save below even starts. "Loaded" does not mean stored.
        state.a(owner.owner.loadedText);

        callback.recordSuccess();

        owner.owner.save(list);
    }

    /**
     * On failure nothing is saved. The callback still gets the error.
     */
    @Override
    public void a(Throwable e) {
        b.p.w<String> state = BusinessViewModel.stateOf(owner.owner);
        state.a(owner.owner.failedText);

        callback.recordFailure(e);
    }
}
