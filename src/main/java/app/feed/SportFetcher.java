package app.feed;

import app.news.model.NewsRow;
import app.news.scheduler.RequestScheduler;

import java.util.List;

/**
 * Runs the sport request, for the row's id, when the scheduler reaches its stage.
 */
public class SportFetcher implements RequestScheduler.RequestCallback {
    public final SportViewModel owner;

    public final NewsRow item;

    public SportFetcher(SportViewModel owner, NewsRow item){
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onStage(final RequestResult callback) {

        e.a.b.a_2 d = this.owner.disposables;

        // "Sport" selects the section. The results go to insertSportNews.
        e.a.i_2<List<NewsRow>> request = this.owner.api.getAllNewsDetails(item.id, "Sport")
                .a(e.a.g.b_2.a());

        SportObserver observer = new SportObserver(this, callback);

        request.a(observer);

        // The observer is added to disposables only after subscribing.
        d.b(observer);
    }
}
