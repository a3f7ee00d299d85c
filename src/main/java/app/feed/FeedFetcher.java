/*
 * Runs the one request a FeedViewModel makes. execute asks the view model's current api for the
 * news source list on the io scheduler, hands the outcome to a FeedObserver with the scheduler's
 * callback, and adds that observer to the view model's disposables.
 */
package app.feed;

import app.news.model.NewsSource;
import app.news.scheduler.RequestScheduler;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class FeedFetcher implements RequestScheduler.RequestCallback {

    public final FeedViewModel owner;

    public FeedFetcher(FeedViewModel owner){
        this.owner = owner;
    }

    @Override
    public void execute(final RequestResult callback) {

        CompositeDisposable d = this.owner.disposables;

        Single<List<NewsSource>> request = this.owner.api.getNewsSources()
                .subscribeOn(Schedulers.io());

        FeedObserver observer = new FeedObserver(this, callback);

        request.subscribe(observer);

        d.add(observer);
    }
}
