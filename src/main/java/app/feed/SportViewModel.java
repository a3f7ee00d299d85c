package app.feed;

import android.os.AsyncTask;

import com.belririo.wulo.Api.App;

import app.news.api.NewsApi;
import app.news.db.NewsDao2;
import app.news.model.NewsRow;
import app.news.scheduler.RequestScheduler;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * View model for sport rows. Each a(newsRow) call starts a new pipeline with a fresh api.
 */
public class SportViewModel extends b.s.q.a_2<NewsRow> {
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

    public SportViewModel(NewsDao2 db){
        new b.p.w<>();
        store = db;
        // Two threads per view model, shared by every pipeline built here.
        executor = Executors.newFixedThreadPool(2);
    }

    @Override
    public void a(NewsRow newsRow) {

        // Loading is set before scheduling so it always precedes the result.
        state.a(loadingText);

        pipeline = new RequestScheduler(executor);

        // Must be set before run, because SportFetcher reads owner.api.
        api = App.buildRetrofit().a(NewsApi.class);

        pipeline.run(RequestScheduler.TaskStage.AFTER, new SportFetcher(this, newsRow));

    }

    public static b.p.w<String> stateOf(SportViewModel ref){
        return ref.state;
    }

    @Override
    public void a(){

    }

    /**
     * Returns at once. The insert runs later on the AsyncTask thread.
     */
    public void save(List<NewsRow> newRowItems){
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
