package app.feed;

import app.news.model.NewsCard;
import app.news.scheduler.RequestScheduler;

import java.util.List;

/**
 * Runs the business request when the scheduler reaches its stage, for the id of the card it was
 * made with.
 */
public class BusinessFetcher implements RequestScheduler.RequestCallback {
    public final BusinessViewModel owner;

    public final NewsCard item;

    public BusinessFetcher(BusinessViewModel owner, NewsCard item){
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onStage(final RequestResult callback) {

        e.a.b.a_2 d = this.owner.disposables;

        // "Business" selects the section. The results are stored with insertBusinessNews.
        e.a.i_2<List<NewsCard>> request = this.owner.api.getAllNewsArticles(item.id, "Business")
                .a(e.a.g.b_2.a());

        BusinessObserver observer = new BusinessObserver(this, callback);

        request.a(observer);

        // The observer is added to the owner's disposables after it has been subscribed.
        d.b(observer);
    }
}
