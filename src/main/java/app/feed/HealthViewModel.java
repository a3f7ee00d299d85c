package app.feed;

import android.os.AsyncTask;

import com.belririo.wulo.Api.App;

import app.news.api.NewsApi;
import app.news.db.NewsDao2;
import app.news.model.NewsFeedItem;
import app.news.scheduler.RequestScheduler;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * View model for health items. Every a(feed) call starts a new pipeline with a fresh api.
 */
public class HealthViewModel extends b.s.q.a_2<NewsFeedItem> {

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

    public HealthViewModel(NewsDao2 db){
        new b.p.w<>();
        store = db;
        // Two threads per view model, shared by all the pipelines it builds.
        executor = Executors.newFixedThreadPool(2);
    }

    @Override
    public void a(NewsFeedItem feed) {

        // Loading is set before scheduling so it always comes before the result state.
        state.a(loadingText);

        pipeline = new RequestScheduler(executor);

        // HealthFetcher reads owner.api, so it is assigned before run.
        api = App.buildRetrofit().a(NewsApi.class);

        pipeline.run(RequestScheduler.TaskStage.AFTER, new HealthFetcher(this, feed));
    }

    public static b.p.w<String> stateOf(HealthViewModel ref){
        return ref.state;
    }

    @Override
    public void a(){

    }

    /**
     * Asynchronous. Callers cannot tell when the rows are stored.
     */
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
            store.insertHealthNews(newsItems[0]);
            return null;
        }
    }
}
