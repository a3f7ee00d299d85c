/*
 * Holds the state that the Sport request chain shares: the DAO and database from NewsRoomDatabase,
 * a Retrofit NewsApi, a LiveData of stored sport rows, a 15-thread pool, status LiveData and a
 * CompositeDisposable. SportSubscriber2 reads these public fields through its action and task.
 * saveArticles inserts fetched rows on an AsyncTask.
 */
package app.feed2;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.feed.SportViewModel;
import app.news.api.NewsApi;
import app.news.db.NewsDao2;
import app.news.model.NewsRow;
import com.belririo.wulo.Api.App;
import com.belririo.wulo.Db.NewsRoomDatabase;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class SportRepository {

    public NewsDao2 dao;
    public NewsApi newsApi;
    public Executor executor;
    public LiveData<List<NewsRow>> articles;

    public NewsRoomDatabase database;

    public SportRepository(Application application) {

        database = NewsRoomDatabase.getInstance(application);
        // Declared as NewsDao2, which declares the sport queries.
        dao = database.getNewsDao();

        newsApi = App.buildRetrofit().create(NewsApi.class);

        // Obtained once in the constructor, so every observer shares this one LiveData instance.
        articles = dao.getSportNewsLive();

        // This fixed pool runs at most 15 threads; extra tasks queue.
        executor = Executors.newFixedThreadPool(15);

    }

    public MutableLiveData<String> loadingStatus = new MutableLiveData<>();
    /**
     * SportSubscriber2 reports both its loaded and its failure messages here, never on
     * loadingStatus.
     */
    public MutableLiveData<String> statusMessage = new MutableLiveData<>();
    public MutableLiveData<String> pendingStatus;
    public CompositeDisposable disposables = new CompositeDisposable();

    public String loadingMessage = "LOADING";
    public String failedMessage = "FAILED";
    public String refreshFailedMessage = "REFRESH FAILED";
    public String loadedMessage = "LOADED";

    public SportViewModel boundaryCallback;

    public static String getLoadedMessage(SportRepository repository) {
        return repository.loadedMessage;
    }

    public static MutableLiveData getLoadingStatus(SportRepository repository) {
        return repository.loadingStatus;
    }

    public static NewsRoomDatabase getDatabase(SportRepository repository) {
        return repository.database;
    }

    public void saveArticles(List<NewsRow> articles) {
        // This call returns at once; the insert runs later in doInBackground on AsyncTask's
        // background executor.
        new RepositorySaveTask(dao).execute(articles);
    }

    private class RepositorySaveTask extends AsyncTask<List<NewsRow>, Void, Void> {

        public NewsDao2 dao;

        public RepositorySaveTask(NewsDao2 dao) {
            this.dao = dao;
        }

        @Override
        public Void doInBackground(List<NewsRow>... lists) {

            // Writes only the first vararg; saveArticles always passes exactly one list.
            dao.insertSportNews(lists[0]);

            return null;
        }

    }

}
