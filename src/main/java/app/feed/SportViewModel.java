/*
 * Paging boundary callback for sport rows that fetches more from the server whenever the paged
 * list reaches its last locally loaded row, then inserts them into the local store.
 * onItemAtEndLoaded posts a loading label, builds a new api and schedules a SportFetcher at the
 * AFTER stage. The fetcher and its observer read api, disposables, state and the labels from this
 * object, and call save with the result.
 */
package app.feed;

import android.os.AsyncTask;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.PagedList;

import com.belririo.wulo.Api.App;

import app.news.api.NewsApi;
import app.news.db.NewsDao2;
import app.news.model.NewsRow;
import app.news.scheduler.RequestScheduler;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * View model for sport rows. Each onItemAtEndLoaded(newsRow) call schedules on the one pipeline with a fresh api.
 */
public class SportViewModel extends PagedList.BoundaryCallback<NewsRow> {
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

    public SportViewModel(NewsDao2 db){
        store = db;
        // Two threads per view model, for the one pipeline built here.
        executor = Executors.newFixedThreadPool(2);
        pipeline = new RequestScheduler(executor);
    }

    @Override
    public void onItemAtEndLoaded(NewsRow newsRow) {

        state.postValue(loadingText);

        api = App.buildRetrofit().create(NewsApi.class);

        pipeline.schedule(RequestScheduler.TaskStage.AFTER, new SportFetcher(this, newsRow));

    }

    public static MutableLiveData<String> stateOf(SportViewModel ref){
        return ref.state;
    }

    /**
     * An empty local list starts no request; only onItemAtEndLoaded schedules a fetch.
     */
    @Override
    public void onZeroItemsLoaded(){

    }

    public void save(List<NewsRow> newRowItems){
        // AsyncTask.execute queues this task on a shared serial background thread, so saves insert
        // in call order.
        new SportSaveTask(store).execute(newRowItems);
    }

    private class SportSaveTask extends AsyncTask<List<NewsRow>, Void, Void> {

        public NewsDao2 store;

        public SportSaveTask(NewsDao2 db){
            store = db;
        }

        @Override
        public Void doInBackground(List<NewsRow>... newsRows) {
            store.insertSportNews(newsRows[0]);
            return null;
        }
    }

}
