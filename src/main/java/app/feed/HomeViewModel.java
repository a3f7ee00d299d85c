package app.feed;

import android.os.AsyncTask;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.PagedList;

import com.belririo.wulo.Api.App;

import app.news.api.NewsApi;
import app.news.db.NewsDao2;
import app.news.model.NewsBrief;
import app.news.scheduler.RequestScheduler;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * View model for one category, given as category. Every call to onItemAtEndLoaded(feed) starts one request whose
 * results are written through store.
 */
public class HomeViewModel extends PagedList.BoundaryCallback<NewsBrief> {

    public RequestScheduler pipeline;

    public Executor executor;

    public NewsApi api;

    public NewsDao2 store;

    public String topic;

    public String
            loadingText = "LOADING",
            failedText = "FAILED",
            loadedText = "LOADED";

    public CompositeDisposable disposables = new CompositeDisposable();

    public MutableLiveData<String> state = new MutableLiveData<>();

    public HomeViewModel(NewsDao2 db, String category){
        store = db;
        // Two threads are created once per view model, for the one RequestScheduler that
        // onItemAtEndLoaded(feed) uses.
        executor = Executors.newFixedThreadPool(2);
        pipeline = new RequestScheduler(executor);
        topic = category;
    }

    @Override
    public void onZeroItemsLoaded() {

    }

    @Override
    public void onItemAtEndLoaded(final NewsBrief feed) {

        // The state reads loadingText before the request is scheduled, so observers see it even if
        // the fetch fails at once.
        state.postValue(loadingText);

        // api is replaced on every call; the one pipeline runs a single request at a time.
        api = App.buildRetrofit().create(NewsApi.class);

        // SourceLoader reads api and disposables from this object, so both must be set before this
        // line.
        pipeline.schedule(RequestScheduler.TaskStage.AFTER, new SourceLoader(this, feed));

    }

    public static MutableLiveData<String> stateOf(HomeViewModel ref){
        return ref.state;
    }

    /**
     * Returns at once. The insert runs on the AsyncTask background thread, never on the caller's
     * thread.
     */
    public void save(List<NewsBrief> newsItems){
        new HomeSaveTask(store).execute(newsItems);
    }

    private class HomeSaveTask extends AsyncTask<List<NewsBrief>, Void, Void> {

        public NewsDao2 store;

        public HomeSaveTask(NewsDao2 db){
            store = db;
        }

        @Override
        public Void doInBackground(List<NewsBrief>... newsItems) {
            store.insertNewsBySource(newsItems[0]);
            return null;
        }
    }
}
