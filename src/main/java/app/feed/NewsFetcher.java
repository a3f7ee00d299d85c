package app.feed;

import app.news.model.SponsoredNews;
import app.news.scheduler.RequestScheduler;

import java.util.List;

/**
 * Runs the "News" request for one SponsoredNews id when the scheduler reaches its stage.
 */
public class NewsFetcher implements RequestScheduler.RequestCallback {

    public final NewsViewModel owner;

    public final SponsoredNews item;

    public NewsFetcher(NewsViewModel owner, SponsoredNews item){
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onStage(final RequestScheduler.RequestCallback.RequestResult callback) {

        e.a.b.a_2 d = this.owner.disposables;

        // "News" selects the section. The results are stored with insertNormalNews.
        e.a.i_2<List<SponsoredNews>> request = this.owner.api.getAllNewsSummaries(this.item.id, "News")
                .a(e.a.g.b_2.a());

        NewsObserver observer = new NewsObserver(this, callback);

        request.a(observer);

        // Added to the owner's disposables after the subscription has begun.
        d.b(observer);

    }
}
