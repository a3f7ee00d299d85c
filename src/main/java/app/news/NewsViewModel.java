/*
 * Exposes the news load status as LiveData and starts the home load. loadAllNews posts
 * loadingState, requests page 1 of four categories in parallel, and zips the four replies into one
 * CombinedResult for NewsResultConsumer, which posts loaded or failed and stores the lists. An
 * error anywhere becomes an empty result through NewsErrorHandler.
 */
package app.news;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import app.news.api.NewsApi;
import app.news.model.NewsCard;
import app.news.model.NewsListItem;
import app.news.model.NewsRow;
import app.news.model.SponsoredNews;

import androidx.lifecycle.AndroidViewModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.observable.ObservableEmpty;
import io.reactivex.internal.operators.observable.ObservableZip;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

@SuppressWarnings({"unused", "FieldCanBeLocal", "WeakerAccess"})
public class NewsViewModel extends AndroidViewModel {

    public NewsRepository repository;

    public LiveData<String> statusLive;

    public NewsViewModel(@NonNull Application application) {
        super(application);

        repository = new NewsRepository(application);

        // Same object as the repository's status, exposed read-only, so values the repository's
        // helpers post reach observers of statusLive.
        statusLive = repository.status;
    }

    public void loadAllNews() {
        // postValue hands the value to the main thread; if several posts land before it runs,
        // observers see only the last.
        repository.status.postValue(repository.loadingState);
        String newsCategory = "News";
        int newsPage = 1;
        NewsApi api = repository.api;
        // Each request subscribes on its own new thread and delivers on the main thread, so the
        // four calls run in parallel and the zip combines them on the main thread.
        Observable<List<SponsoredNews>> news = api.getAllNewsSummariesObservable(newsPage, newsCategory)
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread());

        String politicsCategory = "Politics";
        int politicsPage = 1;
        Observable<List<NewsListItem>> politics = api.getAllNewsObservable(politicsPage, politicsCategory)
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread());

        String sportCategory = "Sport";
        int sportPage = 1;
        Observable<List<NewsRow>> sport = api.getAllNewsDetailsObservable(sportPage, sportCategory)
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread());

        String businessCategory = "Business";
        int businessPage = 1;
        Observable<List<NewsCard>> business = api.getAllNewsArticlesObservable(businessPage, businessCategory)
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread());

        // zip the four sources into one combined result
        NewsCombiner combiner = new NewsCombiner(repository);
        ObjectHelper.requireNonNull(news, "source1 is null");
        ObjectHelper.requireNonNull(politics, "source2 is null");
        ObjectHelper.requireNonNull(sport, "source3 is null");
        ObjectHelper.requireNonNull(business, "source4 is null");
        Function zipper = Functions.toFunction(combiner);
        int bufferSize = Observable.bufferSize();
        ObservableSource[] sources = {news, politics, sport, business};
        Observable loadAll;
        if (sources.length == 0) {
            loadAll = RxJavaPlugins.onAssembly(ObservableEmpty.INSTANCE);
        } else {
            ObjectHelper.requireNonNull(zipper, "zipper is null");
            ObjectHelper.verifyPositive(bufferSize, "bufferSize");
            // delayError is false, so the first error from any source ends the zip; otherwise it
            // emits once all four sources have produced an item, combining them with NewsCombiner.
            loadAll = RxJavaPlugins.onAssembly(new ObservableZip(sources, null, zipper, bufferSize, false));
        }
        // onErrorReturn swaps an error for the handler's empty result, so the consumer receives
        // one result either way and subscribe needs no error callback.
        loadAll.onErrorReturn(new NewsErrorHandler(repository)).subscribe(new NewsResultConsumer(repository));
    }

    // Reruns the home prefetch (pull-to-refresh).
    public void refreshNews() {
        loadAllNews();
    }

    public LiveData<String> getStatusLive() {
        return statusLive;
    }
}
