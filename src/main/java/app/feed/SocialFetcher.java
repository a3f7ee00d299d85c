package app.feed;

import app.news.model.NewsEntry;
import app.news.scheduler.RequestScheduler;

import java.util.List;

/**
 * Runs the social request, for the entry's id, when the scheduler reaches its stage.
 */
public class SocialFetcher implements RequestScheduler.RequestCallback {
    public final SocialViewModel owner;

    public final NewsEntry item;

    public SocialFetcher(SocialViewModel owner, NewsEntry item){
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onStage(final RequestResult callback) {

        e.a.b.a_2 d = this.owner.disposables;

        // "Social" selects the section. The results go to insertSocialNews.
        e.a.i_2<List<NewsEntry>> request = this.owner.api.getAllNewsFeeds(item.id, "Social")
                .a(e.a.g.b_2.a());

        SocialObserver observer = new SocialObserver(this, callback);

        request.a(observer);

        // The observer is added to the owner's disposables after subscribing.
        d.b(observer);
    }
}
