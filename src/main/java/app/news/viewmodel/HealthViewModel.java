/*
 * Backs the health tab with a Room-paged list, extended by a boundary callback when paging reaches
 * the last stored row, plus three status strings. One callback instance serves both the pager and
 * the repository, and its state is the load-more status. The getter names cross over:
 * getLoadingState exposes refreshStateLive, which the first load writes, and getRefreshState
 * exposes loadStateLive, which the refresh writes.
 */
package app.news.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import app.feed2.HealthLoadRunnable;
import app.feed2.HealthRefreshRunnable;
import app.feed2.HealthRepository;
import app.news.db.NewsDao2;
import app.news.model.NewsFeedItem;
import com.belririo.wulo.Db.NewsRoomDatabase;

/**
 * Health tab: paged health rows, first load, refresh and load-more retry.
 */
public class HealthViewModel extends AndroidViewModel {

    public HealthRepository repository;
    public app.feed.HealthViewModel boundaryCallback;
    public LiveData<PagedList<NewsFeedItem>> newsList;

    public HealthViewModel(Application application) {
        super(application);
        repository = new HealthRepository(application);
        NewsDao2 dao = NewsRoomDatabase.getInstance(application).getNewsDao();
        boundaryCallback = new app.feed.HealthViewModel(dao);
        repository.boundaryCallback = boundaryCallback;
        // 10 rows per page; reaching the last stored row makes Paging call the boundary callback
        // for the next batch.
        newsList = new LivePagedListBuilder<>(dao.getHealthNewsPaged(), 10)
                .setBoundaryCallback(boundaryCallback)
                .build();
    }

    public LiveData<PagedList<NewsFeedItem>> getNewsList() {
        return newsList;
    }

    public LiveData<String> getLoadingState() {
        return repository.refreshStateLive;
    }

    public LiveData<String> getRefreshState() {
        return repository.loadStateLive;
    }

    public LiveData<String> getNetworkState() {
        return boundaryCallback.state;
    }

    // First load: HealthRefreshRunnable posts LOADED / FAILED / REFRESH FAILED to refreshStateLive.
    public void loadNews() {
        // Set synchronously on the main thread so the loading text is visible before the runnable
        // posts LOADED or a failure.
        repository.refreshStateLive.setValue(repository.loadingStatus);
        new HealthRefreshRunnable(repository).run();
    }

    // Refresh: HealthLoadRunnable posts LOADED / FAILED to loadStateLive.
    public void refreshNews() {
        repository.loadStateLive.setValue(repository.loadingStatus);
        new HealthLoadRunnable(repository).run();
    }

    // Re-runs the failed load-more request of the boundary callback's current scheduler.
    public void retry() {
        boundaryCallback.pipeline.retryAllFailed();
    }
}
