/*
 * Runs one request for a NewsViewModel. execute calls getAllNewsSummaries with the boundary item's
 * id and the "News" category on the io scheduler, and a NewsObserver reports the outcome.
 */
package app.feed;

import app.news.model.SponsoredNews;
import app.news.scheduler.RequestScheduler;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class NewsFetcher implements RequestScheduler.RequestCallback {

    public final NewsViewModel owner;

    public final SponsoredNews item;

    public NewsFetcher(NewsViewModel owner, SponsoredNews item){
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void execute(final RequestScheduler.RequestCallback.RequestResult callback) {

        CompositeDisposable d = this.owner.disposables;

        Single<List<SponsoredNews>> request = this.owner.api.getAllNewsSummaries(this.item.id, "News")
                .subscribeOn(Schedulers.io());

        // The observer carries the RequestResult, so done or fail reaches the scheduler only when
        // the request finishes; execute itself returns right after subscribing.
        NewsObserver observer = new NewsObserver(this, callback);

        request.subscribe(observer);

        d.add(observer);

    }
}
