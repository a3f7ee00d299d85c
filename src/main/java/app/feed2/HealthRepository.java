/*
 * Owns the state shared by the Health runnables, callbacks and observers: the database and its
 * DAO, an API client, a fifteen-thread executor, a CompositeDisposable for pending requests and
 * two LiveData status channels. Runnables schedule callbacks on the executor, and the callbacks
 * subscribe observers and register them in disposables. The observers then post status labels and
 * write results back through saveArticles and the DAO. The constructor leaves statusLive and
 * boundaryCallback unset.
 */
package app.feed2;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.MutableLiveData;

import app.feed.HealthViewModel;
import app.news.api.NewsApi;
import app.news.db.NewsDao2;
import app.news.model.NewsFeedItem;

import com.belririo.wulo.Api.App;
import com.belririo.wulo.Db.NewsRoomDatabase;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * This repository manages Health news items
 */
public class HealthRepository {

    public NewsRoomDatabase database;
    public NewsDao2 articleDao;
    /**
     * Both status channels start with no value until an observer posts one; the Health observer
     * shown posts only to refreshStateLive.
     */
    public MutableLiveData<String> loadStateLive = new MutableLiveData<>();
    public MutableLiveData<String> refreshStateLive = new MutableLiveData<>();
    public MutableLiveData<String> statusLive;
    public HealthViewModel boundaryCallback;
    public CompositeDisposable disposables = new CompositeDisposable();

    public Executor executor;
    public NewsApi apiClient;
    /**
     * These labels are the values posted to refreshStateLive, and observers compare against them.
     */
    public String loadingStatus = "LOADING";
    public String failedStatus = "FAILED";
    public String refreshFailedStatus = "REFRESH FAILED";
    public String loadedStatus = "LOADED";

    /**
     * These static accessors read the fields of the repository passed in; observers call them with
     * the repository they reach through their callback.
     */
    public static String getLoadedStatus(HealthRepository r) {
        return r.loadedStatus;
    }

    public static MutableLiveData<String> getLoadStateLive(HealthRepository r) {
        return r.loadStateLive;
    }

    public static NewsRoomDatabase getDatabase(HealthRepository r) {
        return r.database;
    }

    public HealthRepository(Application application) {
        database = NewsRoomDatabase.getInstance(application);
        articleDao = database.getNewsDao();
        apiClient = App.buildRetrofit().create(NewsApi.class);

        // Fifteen threads back the RequestSchedulers that the Health runnables build, while the Rx
        // request itself subscribes on Schedulers.io.
        executor = Executors.newFixedThreadPool(15);
    }

    /**
     * Returns at once because the insert runs later on an AsyncTask background thread, so callers
     * cannot assume the rows exist when this returns.
     */
    public void saveArticles(List<NewsFeedItem> articles) {
        new HealthRepository.HealthSaveTask(articleDao).execute(articles);
    }

    private class HealthSaveTask extends AsyncTask<List<NewsFeedItem>, Void, Void> {
        public NewsDao2 articleDao;

        public HealthSaveTask(NewsDao2 articleDao) {
            this.articleDao = articleDao;
        }

        @Override
        public Void doInBackground(List<NewsFeedItem>... params) {
            // Only the first list passed to execute is written; an execute call with no lists
            // would throw ArrayIndexOutOfBoundsException here.
            articleDao.insertHealthNews(params[0]);
            return null;
        }
    }
}
