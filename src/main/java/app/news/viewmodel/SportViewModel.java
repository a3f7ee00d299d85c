/*
 * Backs the sport tab and home section with a Room-paged list, the repository's unpaged article
 * list and three status strings. The constructor hands one boundary callback instance to both the
 * repository and the pager, so load-more state and retry share it. loadNews writes statusMessage
 * and refreshNews writes loadingStatus, each showing the loading text before its task posts the
 * outcome to that same LiveData.
 */
package app.news.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import app.feed2.SportRepository;
import app.feed2.SportStarter;
import app.feed2.SportTask;
import app.news.db.NewsDao2;
import app.news.model.NewsRow;
import com.belririo.wulo.Db.NewsRoomDatabase;

import java.util.List;

/**
 * Sport tab and home section: paged sport rows, first load, refresh and load-more retry.
 */
public class SportViewModel extends AndroidViewModel {

    public SportRepository repository;
    public app.feed.SportViewModel boundaryCallback;
    public LiveData<PagedList<NewsRow>> newsList;

    public SportViewModel(Application application) {
        super(application);
        repository = new SportRepository(application);
        NewsDao2 dao = NewsRoomDatabase.getInstance(application).getNewsDao();
        boundaryCallback = new app.feed.SportViewModel(dao);
        // Shared with the pager so both act on one load-more state.
        repository.boundaryCallback = boundaryCallback;
        // 10 rows per page; reaching the last stored row makes Paging ask the callback for more.
        newsList = new LivePagedListBuilder<>(dao.getSportNewsPaged(), 10)
                .setBoundaryCallback(boundaryCallback)
                .build();
    }

    public LiveData<PagedList<NewsRow>> getNewsList() {
        return newsList;
    }

    /**
     * Unpaged list, separate from the paged newsList.
     */
    public LiveData<List<NewsRow>> getSportNews() {
        return repository.articles;
    }

    public LiveData<String> getLoadingState() {
        return repository.statusMessage;
    }

    public LiveData<String> getRefreshState() {
        return repository.loadingStatus;
    }

    public LiveData<String> getNetworkState() {
        return boundaryCallback.state;
    }

    // First load: SportTask posts LOADED / FAILED / REFRESH FAILED to statusMessage.
    public void loadNews() {
        // Synchronous on the main thread, so the loading text shows before SportTask posts its
        // result.
        repository.statusMessage.setValue(repository.loadingMessage);
        new SportTask(repository).run();
    }

    // Refresh: SportStarter posts LOADED / FAILED to loadingStatus.
    public void refreshNews() {
        repository.loadingStatus.setValue(repository.loadingMessage);
        new SportStarter(repository).run();
    }

    // Re-runs the failed load-more request of the boundary callback's current scheduler.
    public void retry() {
        boundaryCallback.pipeline.retryAllFailed();
    }
}
