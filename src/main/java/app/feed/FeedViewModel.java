/*
 * Paging boundary callback for news sources that loads them once the paged list finds no local
 * items. onZeroItemsLoaded posts a loading label, builds the api and schedules a FeedFetcher at
 * the INITIAL stage. Its observer posts the result label to state and calls save for each source,
 * which writes through the store on a background task.
 */
package app.feed;

import android.os.AsyncTask;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.PagedList;

import com.belririo.wulo.Api.App;

import app.news.api.NewsApi;
import app.news.db.NewsDao2;
import app.news.model.NewsSource;
import app.news.scheduler.RequestScheduler;

import io.reactivex.disposables.CompositeDisposable;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * View model for news sources. onZeroItemsLoaded() takes no item and starts the request itself.
 */
public class FeedViewModel extends PagedList.BoundaryCallback<NewsSource> {

    public RequestScheduler pipeline;

    public Executor executor;

    public NewsApi api;

    public NewsDao2 store;

    public String
            loadingText = "LOADING",
            failedText = "FAILED",
            loadedText = "LOADED";

    public CompositeDisposable disposables = new CompositeDisposable();

    public MutableLiveData<String> state = new MutableLiveData<>();

    public FeedViewModel(NewsDao2 db){
        store = db;
        // Two threads, for the one pipeline this view model builds.
        executor = Executors.newFixedThreadPool(2);
        pipeline = new RequestScheduler(executor);
    }

    @Override
    public void onZeroItemsLoaded() {

        state.postValue(loadingText);

        // Built before scheduling, because FeedFetcher reads api only when execute runs.
        api = App.buildRetrofit().create(NewsApi.class);

        pipeline.schedule(RequestScheduler.TaskStage.INITIAL, new FeedFetcher(this));

    }

    public static MutableLiveData<String> stateOf(FeedViewModel ref){
        return ref.state;
    }

    public void save(NewsSource item){
        new FeedSaveTask(store).execute(item);
    }

    /**
     * Static nested, so each task keeps only the store and holds no reference to the view model.
     */
    private static class FeedSaveTask extends AsyncTask<NewsSource, Void, Void>{

        public NewsDao2 store;

        public FeedSaveTask(NewsDao2 db){
            store = db;
        }

        @Override
        public Void doInBackground(NewsSource... newsSources) {
            // Only the first varargs element is inserted; save always passes exactly one source.
            store.insertNewsSource(newsSources[0]);
            return null;
        }
    }

}
