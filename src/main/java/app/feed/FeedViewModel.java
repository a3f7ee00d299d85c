package app.feed;

import android.os.AsyncTask;

import com.belririo.wulo.Api.App;

import app.news.api.NewsApi;
import app.news.db.NewsDao2;
import app.news.model.NewsSource;
import app.news.scheduler.RequestScheduler;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * View model for news sources. a() takes no item and starts the request itself.
 */
public class FeedViewModel extends b.s.q.a_2<NewsSource> {

    public RequestScheduler pipeline;

    public Executor executor;

    public NewsApi api;

    public NewsDao2 store;

    public String
            loadingText = "LOADING",
            failedText = "FAILED",
            loadedText = "LOADED";

    public e.a.b.a_2 disposables = new e.a.b.a_2();

    public b.p.w<String> state = new b.p.w<>();

    public FeedViewModel(NewsDao2 db){
        store = db;
        // Two threads, shared by every pipeline this view model builds.
        executor = Executors.newFixedThreadPool(2);
    }

    @Override
    public void a() {

        // Loading is set before scheduling so it always comes before the result.
        state.a(loadingText);

        pipeline = new RequestScheduler(executor);

        // FeedFetcher reads owner.api, so it is assigned first.
        api = App.buildRetrofit().a(NewsApi.class);

        // Scheduled at INITIAL, while every category view model uses AFTER.
        pipeline.run(RequestScheduler.TaskStage.INITIAL, new FeedFetcher(this));

    }

    public static b.p.w<String> stateOf(FeedViewModel ref){
        return ref.state;
    }

    /**
     * Saves one source. FeedObserver calls this once per item.
     */
    public void save(NewsSource item){
        new FeedSaveTask(store).execute(item);
    }

    /**
     * Static, so it holds only store and not this view model.
     */
    private static class FeedSaveTask extends AsyncTask<NewsSource, Void, Void>{

        public NewsDao2 store;

        public FeedSaveTask(NewsDao2 db){
            store = db;
        }

        @Override
        public Void doInBackground(NewsSource... newsSources) {
            store.insertNewsSource(newsSources[0]);
            return null;
        }
    }

}
