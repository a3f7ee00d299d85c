/*
 * Owns the state shared by the news load and refresh tasks: the database and its DAO, an API
 * client, a fifteen-thread executor, a CompositeDisposable for pending requests and two LiveData
 * status channels. Load observers post to loadStateLive and refresh observers post to
 * refreshStateLive. Both kinds write results through saveArticles and deleteNormalNewsExcept. The
 * constructor leaves statusLive and boundaryCallback unset.
 */
package app.feed2;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.MutableLiveData;

import app.feed.NewsViewModel;
import app.news.api.NewsApi;
import app.news.db.NewsDao2;
import app.news.model.SponsoredNews;

import com.belririo.wulo.Api.App;
import com.belririo.wulo.Db.NewsRoomDatabase;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * This repository manages news items
 */
public class NewsRepository2 {

    public NewsRoomDatabase database;
    public NewsDao2 articleDao;
    /**
     * Both status channels start with no value until an observer posts one.
     */
    public MutableLiveData<String> loadStateLive = new MutableLiveData<>();
    public MutableLiveData<String> refreshStateLive = new MutableLiveData<>();
    public MutableLiveData<String> statusLive;
    public NewsViewModel boundaryCallback;
    public CompositeDisposable disposables = new CompositeDisposable();

    public Executor executor;
    public NewsApi apiClient;
    /**
     * These labels are the values posted to loadStateLive and refreshStateLive.
     */
    public String loadingStatus = "LOADING";
    public String failedStatus = "FAILED";
    public String refreshFailedStatus = "REFRESH FAILED";
    public String loadedStatus = "LOADED";

    /**
     * These static accessors read the fields of the repository passed in; the news observers call
     * them with the repository they reach through their callback.
     */
    public static String getLoadedStatus(NewsRepository2 r) {
        return r.loadedStatus;
    }

    public static MutableLiveData<String> getLoadStateLive(NewsRepository2 r) {
        return r.loadStateLive;
    }

    public static NewsRoomDatabase getDatabase(NewsRepository2 r) {
        return r.database;
    }

    public NewsRepository2(Application application) {
        database = NewsRoomDatabase.getInstance(application);
        articleDao = database.getNewsDao();
        apiClient = App.buildRetrofit().create(NewsApi.class);

        // Fifteen threads back the RequestSchedulers that the news runnables build, while the Rx
        // request itself subscribes on Schedulers.io.
        executor = Executors.newFixedThreadPool(15);
    }

    /**
     * Returns at once because insertNormalNews runs later on an AsyncTask background thread, so
     * the rows may not exist yet when this returns.
     */
    public void saveArticles(List<SponsoredNews> articles) {
        new NewsRepository2.NewsSaveTask(articleDao).execute(articles);
    }

    private class NewsSaveTask extends AsyncTask<List<SponsoredNews>, Void, Void> {
        public NewsDao2 articleDao;

        public NewsSaveTask(NewsDao2 articleDao) {
            this.articleDao = articleDao;
        }

        @Override
        public Void doInBackground(List<SponsoredNews>... params) {
            // Only the first list passed to execute is written; an execute call with no lists
            // would throw ArrayIndexOutOfBoundsException here.
            articleDao.insertNormalNews(params[0]);
            return null;
        }
    }
}
