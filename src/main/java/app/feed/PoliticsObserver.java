package app.feed;

import app.news.model.NewsListItem;
import app.news.scheduler.RequestScheduler;

import java.util.List;

/**
 * Handles the outcome of one politics request started by PoliticsFetcher.
 */
public class PoliticsObserver extends e.a.f.a_2<List<NewsListItem>> {
    public final PoliticsFetcher owner;

    public final RequestScheduler.RequestCallback.RequestResult callback;

    public PoliticsObserver(PoliticsFetcher owner, RequestScheduler.RequestCallback.RequestResult callback){
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void a(List<NewsListItem> list) {

        // owner.owner is the PoliticsViewModel that started the request.
        b.p.w<String> state = PoliticsViewModel.stateOf(owner.owner);
        // Loaded is set before recordSuccess and before the save, which completes later.
        state.a(owner.owner.loadedText);

        callback.recordSuccess();

        owner.owner.save(list);
    }

    /**
     * On failure the state reads failedText and nothing is stored.
     */
    @Override
    public void a(Throwable e) {

        b.p.w<String> state = PoliticsViewModel.stateOf(owner.owner);
        state.a(owner.owner.failedText);

        callback.recordFailure(e);
    }
}
