/*
 * Paging boundary callback that fetches more health items when the paged list reaches its last
 * locally loaded item, then stores them locally. onItemAtEndLoaded posts a loading label, rebuilds
 * api and schedules a HealthFetcher with that item at the AFTER stage. The fetcher's observer
 * posts the result label and calls save, whose AsyncTask inserts the list through the store.
 */
package app.feed;

import android.os.AsyncTask;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.PagedList;

import com.belririo.wulo.Api.App;

import app.news.api.NewsApi;
import app.news.db.NewsDao2;
import app.news.model.NewsFeedItem;
import app.news.scheduler.RequestScheduler;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * View model for health items. Every onItemAtEndLoaded(feed) call schedules on the one pipeline with a fresh api.
 */
public class HealthViewModel extends PagedList.BoundaryCallback<NewsFeedItem> {

    public RequestScheduler pipeline;

    public Executor executor;

    public NewsApi api;

    public NewsDao2 store;

    public String
            loadingText = "LOADING",
            failedText = "FAILED",
            loadedText = "LOADED";

    public CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Holds the latest of the three labels. postValue from a background thread reaches observers
     * on the main thread, and posts made before the main thread runs are merged into the last one.
     */
    public MutableLiveData<String> state = new MutableLiveData<>();

    public HealthViewModel(NewsDao2 db){
        store = db;
        // Two threads per view model, for the one pipeline it builds.
        executor = Executors.newFixedThreadPool(2);
        pipeline = new RequestScheduler(executor);
    }

    @Override
    public void onItemAtEndLoaded(NewsFeedItem feed) {

        state.postValue(loadingText);

        api = App.buildRetrofit().create(NewsApi.class);

        pipeline.schedule(RequestScheduler.TaskStage.AFTER, new HealthFetcher(this, feed));
    }

    public static MutableLiveData<String> stateOf(HealthViewModel ref){
        return ref.state;
    }

    @Override
    public void onZeroItemsLoaded(){

    }

    public void save(List<NewsFeedItem> newFeedItems){
        new HealthSaveTask(store).execute(newFeedItems);
    }

    private class HealthSaveTask extends AsyncTask<List<NewsFeedItem>, Void, Void> {

        public NewsDao2 store;

        public HealthSaveTask(NewsDao2 db){
            store = db;
        }

        @Override
        public Void doInBackground(List<NewsFeedItem>... newsItems) {
            // save passes exactly one list, so index 0 is the whole result.
            store.insertHealthNews(newsItems[0]);
            return null;
        }
    }
}
