/*
 * Holds the state shared by the Social list and refresh flows: the DAO and API service built in
 * the constructor, loadingStatus and refreshStatus LiveData with their label strings, a
 * CompositeDisposable and a 15-thread executor. The starters hand the executor to
 * RequestScheduler, the callbacks use apiService and disposables, and the subscribers post labels,
 * call saveNews and reach the DAO through getDatabase. saveNews defers the insert to an AsyncTask.
 */
package app.feed2;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.MutableLiveData;

import app.news.api.NewsApi;
import app.news.db.NewsDao2;
import app.news.model.NewsEntry;
import com.belririo.wulo.Api.App;
import com.belririo.wulo.Db.NewsRoomDatabase;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class SocialViewModel {

    public NewsRoomDatabase database;
    public NewsDao2 newsDao;
    public NewsApi apiService;

    /**
     * The list path writes loadingStatus and the refresh path writes refreshStatus. Both use
     * postValue from an io thread.
     */
    public MutableLiveData<String> loadingStatus = new MutableLiveData<>();
    public MutableLiveData<String> refreshStatus = new MutableLiveData<>();

    public String loadingLabel = "LOADING";
    public String loadedLabel = "LOADED";
    public String failedLabel = "FAILED";
    public String refreshFailedLabel = "REFRESH FAILED";


    /**
     * Written with its package because it names a different class, in package app.feed, that has
     * the same simple name.
     */
    public app.feed.SocialViewModel boundaryCallback;

    public MutableLiveData<String> failureStatus;

    public CompositeDisposable disposables = new CompositeDisposable();

    public Executor executor;

    public SocialViewModel(Application application) {
        database = NewsRoomDatabase.getInstance(application);
        newsDao = database.getNewsDao();
        apiService = App.buildRetrofit().create(NewsApi.class);

        executor = Executors.newFixedThreadPool(15);
    }

    /**
     * Queues the insert and returns. The rows appear only after doInBackground has run.
     */
    public void saveNews(List<NewsEntry> params) {
        new SocialSaveTask(newsDao).execute(params);
    }

    public static String getLoadedLabel(SocialViewModel viewModel) {
        return viewModel.loadedLabel;
    }

    private class SocialSaveTask extends AsyncTask<List<NewsEntry>, Void, Void> {

        public NewsDao2 newsDao;

        public SocialSaveTask(NewsDao2 newsDao) {
            this.newsDao = newsDao;
        }

        @Override
        public Void doInBackground(final List<NewsEntry>... params) {
            // Only the first list passed to execute is inserted.
            newsDao.insertSocialNews(params[0]);
            return null;
        }
    }

    /**
     * Raw MutableLiveData return type, so callers lose the String element type.
     */
    public static MutableLiveData getLoadingStatus(SocialViewModel viewModel) {
        return viewModel.loadingStatus;
    }

    public static NewsRoomDatabase getDatabase(SocialViewModel viewModel) {
        return viewModel.database;
    }
}
