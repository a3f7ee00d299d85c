package app.feed;

import app.news.model.NewsRow;
import app.news.scheduler.RequestScheduler;

import java.util.List;

/**
 * Handles the outcome of one sport request started by SportFetcher.
 */
public class SportObserver extends e.a.f.a_2<List<NewsRow>> {
    public final SportFetcher owner;

    public final RequestScheduler.RequestCallback.RequestResult callback;

    public SportObserver(SportFetcher owner, RequestScheduler.RequestCallback.RequestResult callback){
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void a(List<NewsRow> list) {
        // owner.owner is the SportViewModel that started the request.
        b.p.w<String> state = SportViewModel.stateOf(owner.owner);
        // Loaded is set before recordSuccess and before the save runs.
        state.a(owner.owner.loadedText);

        callback.recordSuccess();

        owner.owner.save(list);
    }

    /**
     * On failure the state reads failedText and nothing is stored.
     */
    @Override
    public void a(Throwable e) {
        b.p.w<String> state = SportViewModel.stateOf(owner.owner);
        state.a(owner.owner.failedText);

        callback.recordFailure(e);
    }
}
