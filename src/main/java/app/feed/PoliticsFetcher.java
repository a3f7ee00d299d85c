package app.feed;

import app.news.model.NewsListItem;
import app.news.scheduler.RequestScheduler;

import java.util.List;

/**
 * Runs the politics request, for the item's id, when the scheduler reaches its stage.
 */
public class PoliticsFetcher implements RequestScheduler.RequestCallback {
    public final PoliticsViewModel owner;

    public final NewsListItem item;

    public PoliticsFetcher(PoliticsViewModel owner, NewsListItem item){
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onStage(final RequestResult callback) {

        e.a.b.a_2 d = this.owner.disposables;

        // "Politics" selects the section. The rows go to insertPoliticsNews.
        e.a.i_2<List<NewsListItem>> request = this.owner.api.getAllNewsHeadlines(item.id, "Politics")
                .a(e.a.g.b_2.a());

        PoliticsObserver observer = new PoliticsObserver(this, callback);

        request.a(observer);

        // The observer is added to disposables only after subscribing.
        d.b(observer);

    }
}
