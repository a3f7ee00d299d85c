package app.feed;

import android.os.AsyncTask;

import com.belririo.wulo.Api.App;

import app.news.api.NewsApi;
import app.news.db.NewsDao2;
import app.news.model.NewsEntry;
import app.news.scheduler.RequestScheduler;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * View model for social entries. Every a(newsEntry) call rebuilds pipeline and api.
 */
public class SocialViewModel extends b.s.q.a_2<NewsEntry> {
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

    public SocialViewModel(NewsDao2 db){
        new b.p.w<>();
        store = db;
        // Two threads per view model, shared by all the pipelines it builds.
        executor = Executors.newFixedThreadPool(2);
    }

    @Override
    public void a(NewsEntry newsEntry) {

        // Loading is set first so it precedes the loaded or failed state.
        state.a(loadingText);

        pipeline = new RequestScheduler(executor);

        // SocialFetcher reads owner.api, so it is assigned before run.
        api = App.buildRetrofit().a(NewsApi.class);

        pipeline.run(RequestScheduler.TaskStage.AFTER, new SocialFetcher(this, newsEntry));

    }

    public static b.p.w<String> stateOf(SocialViewModel ref){
        return ref.state;
    }

    @Override
    public void a(){

    }

    /**
     * Asynchronous. Callers cannot tell when the rows are stored.
     */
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
            store.insertSocialNews(newsEntries[0]);
            return null;
        }
    }
}
