package app.feed;

import android.os.AsyncTask;

import com.belririo.wulo.Api.App;

import app.news.api.NewsApi;
import app.news.db.NewsDao2;
import app.news.model.NewsCard;
import app.news.scheduler.RequestScheduler;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * View model for business cards. Each a(card) call rebuilds pipeline and api and fetches with the
 * card's id.
 */
public class BusinessViewModel extends b.s.q.a_2<NewsCard> {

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

    public BusinessViewModel(NewsDao2 db){
        new b.p.w<>();
        store = db;
        // One pool of two threads per view model, shared by every pipeline it builds.
        executor = Executors.newFixedThreadPool(2);
    }

    @Override
    public void a(NewsCard card) {

        // The loading state is set first so it comes before the loaded or failed state from
        // BusinessObserver.
        state.a(loadingText);

        pipeline = new RequestScheduler(executor);

        // api must be set before run, because BusinessFetcher reads owner.api when its stage runs.
        api = App.buildRetrofit().a(NewsApi.class);


        pipeline.run(RequestScheduler.TaskStage.AFTER, new BusinessFetcher(this, card));

    }

    public static b.p.w<String> stateOf(BusinessViewModel ref){
        return ref.state;
    }

    @Override
    public void a(){

    }

    /**
     * The insert happens later, on the AsyncTask thread. The state may already read loaded.
     */
    public void save(List<NewsCard> newFeedItems){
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
