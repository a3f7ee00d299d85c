/*
 * Holds the state that the Business request chain shares: the DAO and database from
 * NewsRoomDatabase, a Retrofit NewsApi, a 15-thread pool, status LiveData and a
 * CompositeDisposable for in-flight calls. Actions and subscribers reach these public fields
 * through their task. saveArticles hands fetched cards to the DAO on an AsyncTask.
 */
package app.feed2;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.feed.BusinessViewModel;
import app.news.api.NewsApi;
import app.news.db.NewsDao2;
import app.news.model.NewsCard;
import com.belririo.wulo.Api.App;
import com.belririo.wulo.Db.NewsRoomDatabase;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class BusinessRepository {

    public NewsDao2 dao;
    public NewsApi newsApi;
    public Executor executor;
    public LiveData<List<NewsCard>> articles;

    public NewsRoomDatabase database;

    public BusinessRepository(Application application) {

        database = NewsRoomDatabase.getInstance(application);
        // Declared as NewsDao2, which declares the business queries.
        dao = database.getNewsDao();

        newsApi = App.buildRetrofit().create(NewsApi.class);

        articles = dao.getBusinessNewsLive();

        // This fixed pool runs at most 15 threads at once; further tasks wait in its queue.
        executor = Executors.newFixedThreadPool(15);

    }

    /**
     * Subscribers post to these fields from whatever thread a request completes on. postValue
     * accepts any thread and delivers on the main thread, where several quick posts may collapse
     * into the last one.
     */
    public MutableLiveData<String> loadingStatus = new MutableLiveData<>();
    public MutableLiveData<String> statusMessage = new MutableLiveData<>();
    public MutableLiveData<String> pendingStatus;
    public CompositeDisposable disposables = new CompositeDisposable();

    public String loadingMessage = "LOADING";
    public String failedMessage = "FAILED";
    public String refreshFailedMessage = "REFRESH FAILED";
    public String loadedMessage = "LOADED";

    public BusinessViewModel boundaryCallback;

    public static String getLoadedMessage(BusinessRepository repository) {
        return repository.loadedMessage;
    }

    public static MutableLiveData getLoadingStatus(BusinessRepository repository) {
        return repository.loadingStatus;
    }

    public static NewsRoomDatabase getDatabase(BusinessRepository repository) {
        return repository.database;
    }

    public void saveArticles(List<NewsCard> articles) {
        // This call returns before the insert runs, because doInBackground executes on AsyncTask's
        // background executor.
        new BusinessSaveTask(dao).execute(articles);
    }

    private class BusinessSaveTask extends AsyncTask<List<NewsCard>, Void, Void> {

        public NewsDao2 dao;

        public BusinessSaveTask(NewsDao2 dao) {
            this.dao = dao;
        }

        @Override
        public Void doInBackground(List<NewsCard>... lists) {

            // Only the first vararg is inserted; saveArticles always passes exactly one list.
            dao.insertBusinessNews(lists[0]);

            return null;
        }
    }

}
