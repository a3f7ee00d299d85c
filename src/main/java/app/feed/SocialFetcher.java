/*
 * Runs one social-category request for a SocialViewModel. execute calls getAllNewsFeeds with the
 * boundary entry's id on the io scheduler and gives the result, with the scheduler's callback, to
 * a SocialObserver.
 */
package app.feed;

import app.news.model.NewsEntry;
import app.news.scheduler.RequestScheduler;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class SocialFetcher implements RequestScheduler.RequestCallback {
    public final SocialViewModel owner;

    public final NewsEntry item;

    public SocialFetcher(SocialViewModel owner, NewsEntry item){
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void execute(final RequestResult callback) {

        CompositeDisposable d = this.owner.disposables;

        Single<List<NewsEntry>> request = this.owner.api.getAllNewsFeeds(item.id, "Social")
                .subscribeOn(Schedulers.io());

        SocialObserver observer = new SocialObserver(this, callback);

        request.subscribe(observer);

        // Adding the observer to the view model's CompositeDisposable lets the pending request be
        // disposed with the others.
        d.add(observer);
    }
}
