package app.feed;

import app.news.model.NewsSource;
import app.news.scheduler.RequestScheduler;

import java.util.List;

/**
 * Requests every source. Unlike the other fetchers, it needs no item id.
 */
public class FeedFetcher implements RequestScheduler.RequestCallback {

    public final FeedViewModel owner;

    public FeedFetcher(FeedViewModel owner){
        this.owner = owner;
    }

    @Override
    public void onStage(final RequestResult callback) {

        e.a.b.a_2 d = this.owner.disposables;

        // getNewsSources takes no id or category.
        e.a.i_2<List<NewsSource>> request = this.owner.api.getNewsSources()
                .a(e.a.g.b_2.a());

        FeedObserver observer = new FeedObserver(this, callback);

        request.a(observer);

        // Added to the owner's disposables after the subscription has begun.
        d.b(observer);
    }
}
