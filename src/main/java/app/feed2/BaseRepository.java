/*
 * Builds a news DAO from the shared database and a five-thread executor when constructed from an
 * Application. The constructor leaves statusLive and feed unset.
 */
package app.feed2;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.feed.FeedViewModel;
import app.news.api.NewsApi;
import app.news.db.NewsDao2;

import com.belririo.wulo.Api.App;
import com.belririo.wulo.Db.NewsRoomDatabase;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class BaseRepository {
    public MutableLiveData<String> statusLive;
    public FeedViewModel feed;
    public NewsDao2 articleDao;
    public Executor executor;
    public BaseRepository(Application application){
        NewsRoomDatabase database = NewsRoomDatabase.getInstance(application);
        articleDao = database.getNewsDao();
        NewsApi apiClient = App.buildRetrofit().create(NewsApi.class);
        // The pool is fixed at five threads, so tasks submitted beyond that wait in its queue.
        executor = Executors.newFixedThreadPool(5);
    }
}
