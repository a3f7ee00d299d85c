/*
 * Paging boundary callback that fetches more business articles when the paged list reaches its
 * last locally loaded item, then writes them to the local store. Each boundary event posts a
 * loading label, builds a new api and schedules a BusinessFetcher on this object's
 * RequestScheduler. The fetcher and its observer read api, disposables, state and the label
 * strings from this object, and call save with the result.
 */
package app.feed;

import android.os.AsyncTask;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.PagedList;

import com.belririo.wulo.Api.App;

import app.news.api.NewsApi;
import app.news.db.NewsDao2;
import app.news.model.NewsCard;
import app.news.scheduler.RequestScheduler;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * View model for business cards. Each onItemAtEndLoaded(card) call rebuilds api and fetches with the
 * card's id.
 */
public class BusinessViewModel extends PagedList.BoundaryCallback<NewsCard> {

    public RequestScheduler pipeline;

    public Executor executor;

    public NewsApi api;

    public NewsDao2 store;

    /**
     * Labels posted to state by this class and by BusinessObserver, so editing one changes what
     * observers of state see.
     */
    public String
            loadingText = "LOADING",
            failedText = "FAILED",
            loadedText = "LOADED";

    public CompositeDisposable disposables = new CompositeDisposable();

    public MutableLiveData<String> state = new MutableLiveData<>();

    public BusinessViewModel(NewsDao2 db){
        store = db;
        // One pool of two threads per view model, for the one pipeline it builds.
        executor = Executors.newFixedThreadPool(2);
        pipeline = new RequestScheduler(executor);
    }

    @Override
    public void onItemAtEndLoaded(NewsCard card) {

        state.postValue(loadingText);

        api = App.buildRetrofit().create(NewsApi.class);


        pipeline.schedule(RequestScheduler.TaskStage.AFTER, new BusinessFetcher(this, card));

    }

    public static MutableLiveData<String> stateOf(BusinessViewModel ref){
        return ref.state;
    }

    @Override
    public void onZeroItemsLoaded(){

    }

    public void save(List<NewsCard> newFeedItems){
        // Each call starts a new AsyncTask; AsyncTask.execute runs tasks one after another on a
        // shared background thread, so saves insert in call order.
        new BusinessSaveTask(store).execute(newFeedItems);
    }

    private class BusinessSaveTask extends AsyncTask<List<NewsCard>, Void, Void>{

        public NewsDao2 store;

        public BusinessSaveTask(NewsDao2 db){
            store = db;
        }

        @Override
        public Void doInBackground(List<NewsCard>... newsItems) {
            store.insertBusinessNews(newsItems[0]);
            return null;
        }
    }
}
