/*
 * Runs one politics-category request for a PoliticsViewModel. execute calls getAllNewsHeadlines
 * with the boundary item's id on the io scheduler and lets a PoliticsObserver report the outcome
 * to the scheduler's callback.
 */
package app.feed;

import app.news.model.NewsListItem;
import app.news.scheduler.RequestScheduler;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class PoliticsFetcher implements RequestScheduler.RequestCallback {
    public final PoliticsViewModel owner;

    public final NewsListItem item;

    public PoliticsFetcher(PoliticsViewModel owner, NewsListItem item){
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void execute(final RequestResult callback) {

        CompositeDisposable d = this.owner.disposables;

        // api comes from the view model when execute runs, not when the fetcher was built.
        Single<List<NewsListItem>> request = this.owner.api.getAllNewsHeadlines(item.id, "Politics")
                .subscribeOn(Schedulers.io());

        PoliticsObserver observer = new PoliticsObserver(this, callback);

        request.subscribe(observer);

        d.add(observer);

    }
}
