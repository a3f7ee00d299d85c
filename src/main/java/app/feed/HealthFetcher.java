/*
 * Runs one health-category request for a HealthViewModel. execute calls getAllNews with the
 * boundary item's id on the io scheduler, and a HealthObserver reports the outcome to the
 * scheduler's callback.
 */
package app.feed;

import app.news.model.NewsFeedItem;
import app.news.scheduler.RequestScheduler;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class HealthFetcher implements RequestScheduler.RequestCallback {

    public final HealthViewModel owner;

    public final NewsFeedItem item;

    public HealthFetcher(HealthViewModel owner, NewsFeedItem item){
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void execute(final RequestResult callback) {

        CompositeDisposable d = this.owner.disposables;

        Single<List<NewsFeedItem>> request = this.owner.api.getAllNews(this.item.id, "Health")
                .subscribeOn(Schedulers.io());

        HealthObserver observer = new HealthObserver(this, callback);

        request.subscribe(observer);

        // Adding the observer to the view model's CompositeDisposable lets its pending request be
        // disposed together with the others.
        d.add(observer);
    }
}
