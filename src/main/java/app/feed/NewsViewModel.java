package app.feed;

import android.os.AsyncTask;

import com.belririo.wulo.Api.App;

import app.news.api.NewsApi;
import app.news.db.NewsDao2;
import app.news.model.SponsoredNews;
import app.news.scheduler.RequestScheduler;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * View model for sponsored news. Every a(feed) call rebuilds pipeline and api.
 */
public class NewsViewModel extends b.s.q.a_2<SponsoredNews> {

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

    public NewsViewModel(NewsDao2 db){
        store = db;
        // Fifteen threads, unlike the two of the other feed view models. They are shared by every
        // pipeline built here.
        executor = Executors.newFixedThreadPool(15);
    }

    @Override
    public void a() {

    }

    @Override
    public void a(SponsoredNews feed) {
        // Loading comes first, so it is never shown after a loaded or failed result.
        state.a(loadingText);

        pipeline = new RequestScheduler(executor);

        // Must be set before run, because NewsFetcher reads owner.api.
        api = App.buildRetrofit().a(NewsApi.class);

        pipeline.run(RequestScheduler.TaskStage.AFTER, new NewsFetcher(this, feed));
    }

    public static b.p.w<String> stateOf(NewsViewModel ref){
        return ref.state;
    }

    /**
     * The insert runs later on the AsyncTask thread.
     */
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
            store.insertNormalNews(newsSummaries[0]);
            return null;
        }
    }
}
