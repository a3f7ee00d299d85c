/*
 * Holds the state that the by-source request chain shares: the DAO and database from
 * NewsRoomDatabase, a Retrofit NewsApi, a 15-thread pool, status LiveData, a CompositeDisposable,
 * and the source to fetch, taken from default SharedPreferences. Actions read selectedSource when
 * they start a request, and subscribers read it again when deleting. saveArticles hands briefs to
 * the DAO on an AsyncTask.
 */
package app.feed2;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.preference.PreferenceManager;

import app.feed.HomeViewModel;
import app.news.api.NewsApi;
import app.news.db.NewsDao2;
import app.news.model.NewsBrief;
import com.belririo.wulo.Api.App;
import com.belririo.wulo.Db.NewsRoomDatabase;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class SourceRepository {

    public NewsDao2 dao;
    public NewsApi newsApi;
    public Executor executor;
    public LiveData<List<NewsBrief>> articles;
    /**
     * Set once in the constructor from the source_selected preference; later preference edits
     * reach this field only if something assigns it.
     */
    public String selectedSource;
    public SharedPreferences preferences;

    public NewsRoomDatabase database;

    public SourceRepository(Application application) {

        database = NewsRoomDatabase.getInstance(application);
        // Declared as NewsDao2, which declares the source queries.
        dao = database.getNewsDao();

        newsApi = App.buildRetrofit().create(NewsApi.class);

        // Up to 15 threads run scheduled work; further tasks queue.
        executor = Executors.newFixedThreadPool(15);

        preferences = PreferenceManager.getDefaultSharedPreferences(application);
        selectedSource = preferences.getString("source_selected", "");

    }

    /**
     * Subscribers post to these fields from the thread a request completes on. postValue accepts
     * any thread and delivers on the main thread, where quick successive posts may collapse into
     * the last one.
     */
    public MutableLiveData<String> loadingStatus = new MutableLiveData<>();
    public MutableLiveData<String> statusMessage = new MutableLiveData<>();
    public MutableLiveData<String> pendingStatus;
    public CompositeDisposable disposables = new CompositeDisposable();

    public String loadingMessage = "LOADING";
    public String failedMessage = "FAILED";
    public String refreshFailedMessage = "REFRESH FAILED";
    public String loadedMessage = "LOADED";

    public HomeViewModel boundaryCallback;

    public static String getLoadedMessage(SourceRepository repository) {
        return repository.loadedMessage;
    }

    public static MutableLiveData getLoadingStatus(SourceRepository repository) {
        return repository.loadingStatus;
    }

    public static NewsRoomDatabase getDatabase(SourceRepository repository) {
        return repository.database;
    }

    public void saveArticles(List<NewsBrief> articles) {
        // This call returns before the insert runs, because doInBackground executes on AsyncTask's
        // background executor.
        new SourceSaveTask(dao).execute(articles);
    }

    private class SourceSaveTask extends AsyncTask<List<NewsBrief>, Void, Void> {

        public NewsDao2 dao;

        public SourceSaveTask(NewsDao2 dao) {
            this.dao = dao;
        }

        @Override
        public Void doInBackground(List<NewsBrief>... lists) {

            // Only the first vararg is written; saveArticles always passes exactly one list.
            dao.insertNewsBySource(lists[0]);

            return null;
        }
    }

}
