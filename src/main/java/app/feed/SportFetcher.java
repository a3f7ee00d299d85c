/*
 * Runs one sport-category request for a SportViewModel. execute calls getAllNewsDetails with the
 * boundary row's id on the io scheduler and lets a SportObserver report the outcome to the
 * scheduler's callback.
 */
package app.feed;

import app.news.model.NewsRow;
import app.news.scheduler.RequestScheduler;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class SportFetcher implements RequestScheduler.RequestCallback {
    public final SportViewModel owner;

    public final NewsRow item;

    public SportFetcher(SportViewModel owner, NewsRow item){
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void execute(final RequestResult callback) {

        CompositeDisposable d = this.owner.disposables;

        Single<List<NewsRow>> request = this.owner.api.getAllNewsDetails(item.id, "Sport")
                .subscribeOn(Schedulers.io());

        SportObserver observer = new SportObserver(this, callback);

        // subscribe returns at once; the call itself runs on an io thread.
        request.subscribe(observer);

        d.add(observer);
    }
}
