package app.feed;

import app.news.model.NewsFeedItem;
import app.news.scheduler.RequestScheduler;

import java.util.List;

/**
 * Runs the health request, for the item's id, when the scheduler reaches its stage.
 */
public class HealthFetcher implements RequestScheduler.RequestCallback {

    public final HealthViewModel owner;

    public final NewsFeedItem item;

    public HealthFetcher(HealthViewModel owner, NewsFeedItem item){
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onStage(final RequestResult callback) {

        e.a.b.a_2 d = this.owner.disposables;

        // "Health" selects the section. The results go to insertHealthNews.
        e.a.i_2<List<NewsFeedItem>> request = this.owner.api.getAllNews(this.item.id, "Health")
                .a(e.a.g.b_2.a());

        HealthObserver observer = new HealthObserver(this, callback);

        request.a(observer);

        // The observer is added to disposables only after subscribing.
        d.b(observer);
    }
}
