/*
 * Paging boundary callback for politics items that fetches more from the server whenever the paged
 * list reaches its last locally loaded item, then inserts them into the local store.
 * onItemAtEndLoaded posts a loading label, builds a new api and schedules a PoliticsFetcher at the
 * AFTER stage. The fetcher and its observer read api, disposables, state and the labels from this
 * object, and call save.
 */
package app.feed;

import android.os.AsyncTask;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.PagedList;

import com.belririo.wulo.Api.App;

import app.news.api.NewsApi;
import app.news.db.NewsDao2;
import app.news.model.NewsListItem;
import app.news.scheduler.RequestScheduler;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * View model for politics items. Each onItemAtEndLoaded(listItem) call schedules on the one pipeline with a fresh api.
 */
public class PoliticsViewModel extends PagedList.BoundaryCallback<NewsListItem> {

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

    public PoliticsViewModel(NewsDao2 db){
        store = db;
        // Two threads per view model, for the one pipeline built here.
        executor = Executors.newFixedThreadPool(2);
        pipeline = new RequestScheduler(executor);
    }

    @Override
    public void onItemAtEndLoaded(NewsListItem listItem) {

        state.postValue(loadingText);

        api = App.buildRetrofit().create(NewsApi.class);

        pipeline.schedule(RequestScheduler.TaskStage.AFTER, new PoliticsFetcher(this, listItem));

    }

    public static MutableLiveData<String> stateOf(PoliticsViewModel ref){
        return ref.state;
    }

    /**
     * An empty local list starts no request, since the fetch needs an item's id.
     */
    @Override
    public void onZeroItemsLoaded(){

    }

    public void save(List<NewsListItem> newsItems){
        // Each call makes a new AsyncTask; AsyncTask.execute runs them one at a time on a shared
        // background thread, so two saves insert in call order.
        new PoliticsSaveTask(store).execute(newsItems);
    }

    private class PoliticsSaveTask extends AsyncTask<List<NewsListItem>, Void, Void> {

        public NewsDao2 store;

        public PoliticsSaveTask(NewsDao2 db){
            store = db;
        }

        @Override
        public Void doInBackground(List<NewsListItem>... newsListItems) {
            store.insertPoliticsNews(newsListItems[0]);
            return null;
        }
    }
}
