/*
 * Paging boundary callback for sponsored news that asks the server for more items whenever the
 * paged list reaches its last locally loaded item, then writes them to the local store. Each
 * boundary event posts a loading label, rebuilds api and schedules a NewsFetcher with that item on
 * this object's RequestScheduler. The observer then posts the result label and calls save.
 */
package app.feed;

import android.os.AsyncTask;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.PagedList;

import com.belririo.wulo.Api.App;

import app.news.api.NewsApi;
import app.news.db.NewsDao2;
import app.news.model.SponsoredNews;
import app.news.scheduler.RequestScheduler;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * View model for sponsored news. Every onItemAtEndLoaded(feed) call rebuilds api.
 */
public class NewsViewModel extends PagedList.BoundaryCallback<SponsoredNews> {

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

    public NewsViewModel(NewsDao2 db){
        store = db;
        // Fifteen threads, unlike the two of the other feed view models. They serve the one
        // pipeline built here.
        executor = Executors.newFixedThreadPool(15);
        pipeline = new RequestScheduler(executor);
    }

    /**
     * No request is made for an empty local list, because the fetch here needs an end item whose
     * id is sent.
     */
    @Override
    public void onZeroItemsLoaded() {

    }

    @Override
    public void onItemAtEndLoaded(SponsoredNews feed) {
        state.postValue(loadingText);

        api = App.buildRetrofit().create(NewsApi.class);

        pipeline.schedule(RequestScheduler.TaskStage.AFTER, new NewsFetcher(this, feed));
    }

    public static MutableLiveData<String> stateOf(NewsViewModel ref){
        return ref.state;
    }

    public void save(List<SponsoredNews> newFeedItems){
        new NewsSaveTask(store).execute(newFeedItems);
    }

    private class NewsSaveTask extends AsyncTask<List<SponsoredNews>, Void, Void>{

        public NewsDao2 store;

        public NewsSaveTask(NewsDao2 db){
            store = db;
        }

        @Override
        public Void doInBackground(List<SponsoredNews>... newsSummaries) {
            // save wraps exactly one list, so index 0 is the full result, which the store inserts
            // on the AsyncTask background thread.
            store.insertNormalNews(newsSummaries[0]);
            return null;
        }
    }
}
