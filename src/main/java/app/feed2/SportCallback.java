/*
 * Issues the Sport request for SportStarter using the repository's newsApi and disposables. It
 * passes the result to a SportSubscriber, which completes the scheduler handle.
 */
package app.feed2;

import app.news.model.NewsRow;
import app.news.scheduler.RequestScheduler;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class SportCallback implements RequestScheduler.RequestCallback{

    public final SportStarter starter;

    public SportCallback(SportStarter starter) {
        this.starter = starter;
    }

    @Override
    public void execute(RequestScheduler.RequestCallback.RequestResult handle) {
        SportRepository repository = starter.repository;
        CompositeDisposable disposables = repository.disposables;

        // Requests page 1 of Sport. The call runs on an RxJava io thread, and because there is no
        // observeOn the subscriber's callbacks run there too.
        Single<List<NewsRow>> observable = repository.newsApi.getAllNewsDetails(1, "Sport")
                .subscribeOn(Schedulers.io());

        SportSubscriber subscriber = new SportSubscriber(this, handle);

        observable.subscribe(subscriber);
        // Added to the repository's disposables, so it is cancelled when they are cleared.
        disposables.add(subscriber);
    }
}
