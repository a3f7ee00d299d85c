package app.feed;

import android.os.AsyncTask;

import com.belririo.wulo.Api.App;

import app.news.api.NewsApi;
import app.news.db.NewsDao2;
import app.news.model.NewsListItem;
import app.news.scheduler.RequestScheduler;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * View model for politics items. Each a(listItem) call starts a new pipeline with a fresh api.
 */
public class PoliticsViewModel extends b.s.q.a_2<NewsListItem> {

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

    public PoliticsViewModel(NewsDao2 db){
        new b.p.w<>();
        store = db;
        // Two threads per view model, shared by every pipeline built here.
        executor = Executors.newFixedThreadPool(2);
    }

    @Override
    public void a(NewsListItem listItem) {

        // Loading is set before scheduling so it precedes any result state.
        state.a(loadingText);

        pipeline = new RequestScheduler(executor);

        // Must be set before run, because PoliticsFetcher reads owner.api when it runs.
        api = App.buildRetrofit().a(NewsApi.class);

        pipeline.run(RequestScheduler.TaskStage.AFTER, new PoliticsFetcher(this, listItem));

    }

    public static b.p.w<String> stateOf(PoliticsViewModel ref){
        return ref.state;
    }

    @Override
    public void a(){

    }

    /**
     * Returns at once. The insert happens on the AsyncTask thread.
     */
    public void save(List<NewsListItem> newsItems){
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
