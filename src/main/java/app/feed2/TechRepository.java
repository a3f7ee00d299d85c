/*
 * Holds the state that the Tech request chain shares: the DAO and database from NewsRoomDatabase,
 * a Retrofit NewsApi, a 15-thread pool, status LiveData and a CompositeDisposable for in-flight
 * calls. Tech actions and subscribers reach these public fields through their task. saveArticles
 * inserts fetched tiles on an AsyncTask. Unlike the Business and Sport repositories, it exposes no
 * LiveData of stored articles.
 */
package app.feed2;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.MutableLiveData;

import app.feed.NewsViewModel2;
import app.news.api.NewsApi;
import app.news.db.NewsDao2;
import app.news.model.NewsTile;
import com.belririo.wulo.Api.App;
import com.belririo.wulo.Db.NewsRoomDatabase;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class TechRepository {

    public NewsDao2 dao;
    public NewsApi newsApi;
    public Executor executor;

    public NewsRoomDatabase database;

    public TechRepository(Application application) {

        database = NewsRoomDatabase.getInstance(application);
        // Declared as NewsDao2, which declares the tech queries.
        dao = database.getNewsDao();

        newsApi = App.buildRetrofit().create(NewsApi.class);

        // At most 15 threads run scheduled work; further tasks wait in the queue.
        executor = Executors.newFixedThreadPool(15);

    }

    /**
     * Posted from whatever thread a request completes on; postValue accepts any thread and
     * delivers on the main thread.
     */
    public MutableLiveData<String> loadingStatus = new MutableLiveData<>();
    public MutableLiveData<String> statusMessage = new MutableLiveData<>();
    public MutableLiveData<String> pendingStatus;
    public CompositeDisposable disposables = new CompositeDisposable();

    public String loadingMessage = "LOADING";
    public String failedMessage = "FAILED";
    public String refreshFailedMessage = "REFRESH FAILED";
    public String loadedMessage = "LOADED";

    public NewsViewModel2 boundaryCallback;

    public static String getLoadedMessage(TechRepository repository) {
        return repository.loadedMessage;
    }

    public static MutableLiveData getLoadingStatus(TechRepository repository) {
        return repository.loadingStatus;
    }

    public static NewsRoomDatabase getDatabase(TechRepository repository) {
        return repository.database;
    }

    public void saveArticles(List<NewsTile> articles) {
        // This call returns before the insert runs.
        new TechSaveTask(dao).execute(articles);
    }

    private class TechSaveTask extends AsyncTask<List<NewsTile>, Void, Void> {

        public NewsDao2 dao;

        public TechSaveTask(NewsDao2 dao) {
            this.dao = dao;
        }

        @Override
        public Void doInBackground(List<NewsTile>... lists) {

            // Only the first vararg is inserted; saveArticles always passes exactly one list.
            dao.insertTechnologyNews(lists[0]);

            return null;
        }
    }

}
