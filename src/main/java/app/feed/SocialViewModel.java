/*
 * Paging boundary callback for social entries that fetches more from the server when the paged
 * list reaches its last locally loaded entry, then inserts them into the local store.
 * onItemAtEndLoaded posts a loading label and schedules a SocialFetcher with that entry at the
 * AFTER stage. The fetcher reads api and disposables from this object, and its observer posts the
 * result label and calls save.
 */
package app.feed;

import android.os.AsyncTask;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.PagedList;

import com.belririo.wulo.Api.App;

import app.news.api.NewsApi;
import app.news.db.NewsDao2;
import app.news.model.NewsEntry;
import app.news.scheduler.RequestScheduler;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * View model for social entries. Every onItemAtEndLoaded(newsEntry) call rebuilds api.
 */
public class SocialViewModel extends PagedList.BoundaryCallback<NewsEntry> {
    public RequestScheduler pipeline;

    public Executor executor;

    public NewsApi api;

    /**
     * Data access object used only by SocialSaveTask, to insert the fetched entries.
     */
    public NewsDao2 store;

    public String
            loadingText = "LOADING",
            failedText = "FAILED",
            loadedText = "LOADED";

    public CompositeDisposable disposables = new CompositeDisposable();

    public MutableLiveData<String> state = new MutableLiveData<>();

    public SocialViewModel(NewsDao2 db){
        store = db;
        // Two threads per view model, for the one pipeline it builds.
        executor = Executors.newFixedThreadPool(2);
        pipeline = new RequestScheduler(executor);
    }

    @Override
    public void onItemAtEndLoaded(NewsEntry newsEntry) {

        state.postValue(loadingText);

        // Set before scheduling, because SocialFetcher reads api inside execute.
        api = App.buildRetrofit().create(NewsApi.class);

        pipeline.schedule(RequestScheduler.TaskStage.AFTER, new SocialFetcher(this, newsEntry));

    }

    public static MutableLiveData<String> stateOf(SocialViewModel ref){
        return ref.state;
    }

    @Override
    public void onZeroItemsLoaded(){

    }

    public void save(List<NewsEntry> newEntries){
        new SocialSaveTask(store).execute(newEntries);
    }

    private class SocialSaveTask extends AsyncTask<List<NewsEntry>, Void, Void> {

        public NewsDao2 store;

        public SocialSaveTask(NewsDao2 db){
            store = db;
        }

        @Override
        public Void doInBackground(List<NewsEntry>... newsEntries) {
            // save passes exactly one list, so index 0 is the whole fetched result.
            store.insertSocialNews(newsEntries[0]);
            return null;
        }
    }
}
