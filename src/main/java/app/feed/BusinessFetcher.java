/*
 * Runs one business-category request for a BusinessViewModel. execute builds the call from the
 * view model's api and the boundary item's id, and a BusinessObserver reports the outcome to the
 * scheduler's callback.
 */
package app.feed;

import app.news.model.NewsCard;
import app.news.scheduler.RequestScheduler;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class BusinessFetcher implements RequestScheduler.RequestCallback {
    public final BusinessViewModel owner;

    public final NewsCard item;

    public BusinessFetcher(BusinessViewModel owner, NewsCard item){
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void execute(final RequestResult callback) {

        CompositeDisposable d = this.owner.disposables;

        // api is read here, when execute runs, so the instance last set by onItemAtEndLoaded is
        // the one used.
        Single<List<NewsCard>> request = this.owner.api.getAllNewsArticles(item.id, "Business")
                .subscribeOn(Schedulers.io());

        BusinessObserver observer = new BusinessObserver(this, callback);

        request.subscribe(observer);

        d.add(observer);
    }
}
