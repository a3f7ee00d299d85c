/*
 * Holds the state that the politics fetch classes share: a DAO, an API service, status LiveData
 * with their label strings, a disposable container and a thread pool, all set up in the
 * constructor from the Application. PoliticsStarter passes the executor to a RequestScheduler,
 * PoliticsCallback uses apiService and disposables, and PoliticsSubscriber posts labels, calls
 * saveNews and reaches the DAO through getDatabase. saveNews hands the list to an AsyncTask, so
 * the insert runs in the background. newsLiveData is obtained from getPoliticsNewsLive() once, in
 * the constructor.
 */
package app.feed2;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.news.api.NewsApi;
import app.news.db.NewsDao2;
import app.feed.PoliticsViewModel;
import app.news.model.NewsListItem;
import com.belririo.wulo.Api.App;
import com.belririo.wulo.Db.NewsRoomDatabase;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class NewsViewModel {

    public NewsRoomDatabase database;
    public NewsDao2 newsDao;
    public NewsApi apiService;

    public MutableLiveData<String> loadingStatus = new MutableLiveData<>();
    /**
     * PoliticsSubscriber posts labels into refreshStatus from an io thread, which is why it uses
     * postValue and not setValue.
     */
    public MutableLiveData<String> refreshStatus = new MutableLiveData<>();

    public String loadingLabel = "LOADING";
    public String loadedLabel = "LOADED";
    public String failedLabel = "FAILED";
    public String refreshFailedLabel = "REFRESH FAILED";


    public PoliticsViewModel boundaryCallback;

    public MutableLiveData<String> failureStatus;

    /**
     * Each in-flight request's subscriber is added here, so all of them can be disposed together.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    public LiveData<List<NewsListItem>> newsLiveData;

    /**
     * Fixed pool of 15 threads. Every run of a starter wraps it in a new RequestScheduler.
     */
    public Executor executor;

    public NewsViewModel(Application application) {
        database = NewsRoomDatabase.getInstance(application);
        newsDao = database.getNewsDao();
        apiService = App.buildRetrofit().create(NewsApi.class);
        newsLiveData = newsDao.getPoliticsNewsLive();

        executor = Executors.newFixedThreadPool(15);
    }

    /**
     * Returns at once and the insert happens later in doInBackground, so the rows may not exist
     * yet when this returns.
     */
    public void saveNews(List<NewsListItem> params) {
        new PoliticsSaveTask(newsDao).execute(params);
    }

    public static String getLoadedLabel(NewsViewModel viewModel) {
        return viewModel.loadedLabel;
    }

    public static MutableLiveData getLoadingStatus(NewsViewModel viewModel) {
        return viewModel.loadingStatus;
    }

    /**
     * Inner class that works through the DAO reference passed to its constructor, not through the
     * outer field.
     */
    private class PoliticsSaveTask extends AsyncTask<List<NewsListItem>, Void, Void> {

        public NewsDao2 newsDao;

        public PoliticsSaveTask(NewsDao2 newsDao) {
            this.newsDao = newsDao;
        }

        @Override
        public Void doInBackground(final List<NewsListItem>... params) {
            // Only the first list passed to execute is inserted. Any further lists are ignored.
            newsDao.insertPoliticsNews(params[0]);
            return null;
        }
    }

    /**
     * Static accessors take the view model as an argument. The subscribers use this one to reach
     * the DAO for deletes.
     */
    public static NewsRoomDatabase getDatabase(NewsViewModel viewModel){
        return viewModel.database;
    }

}
