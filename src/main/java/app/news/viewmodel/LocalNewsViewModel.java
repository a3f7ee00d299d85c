/*
 * Backs the local news tab with a Room-paged list, extended through a boundary callback when
 * paging reaches the last stored row, plus three status strings. The constructor gives one
 * callback instance to both the repository and the pager, so load-more state and retry share it.
 * getInitialState exposes refreshStateLive, which loadNews drives, and getRefreshState exposes
 * loadStateLive, which refreshNews drives; each method shows the loading text before its runnable
 * posts the result.
 */
package app.news.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import app.feed.NewsViewModel;
import app.feed2.NewsLoadRunnable;
import app.feed2.NewsRefreshRunnable;
import app.feed2.NewsRepository2;
import app.news.db.NewsDao2;
import app.news.model.SponsoredNews;
import com.belririo.wulo.Db.NewsRoomDatabase;

/**
 * Local news tab: paged "News" rows, first load, refresh and load-more retry.
 */
public class LocalNewsViewModel extends AndroidViewModel {

    public NewsRepository2 repository;
    public NewsViewModel boundaryCallback;
    public LiveData<PagedList<SponsoredNews>> pagedNews;

    public LocalNewsViewModel(Application application) {
        super(application);
        repository = new NewsRepository2(application);
        NewsDao2 dao = NewsRoomDatabase.getInstance(application).getNewsDao();
        boundaryCallback = new NewsViewModel(dao);
        // Same instance the pager receives below, so repository work and page loading report
        // through one state.
        repository.boundaryCallback = boundaryCallback;
        // Pages of 10; Paging calls the boundary callback when the list reaches its last stored
        // row.
        pagedNews = new LivePagedListBuilder<>(dao.getNormalNewsPaged(), 10)
                .setBoundaryCallback(boundaryCallback)
                .build();
    }

    public LiveData<PagedList<SponsoredNews>> getPagedNews() {
        return pagedNews;
    }

    public LiveData<String> getInitialState() {
        return repository.refreshStateLive;
    }

    public LiveData<String> getRefreshState() {
        return repository.loadStateLive;
    }

    public LiveData<String> getNetworkState() {
        return boundaryCallback.state;
    }

    // First load: NewsRefreshRunnable posts LOADED / FAILED / REFRESH FAILED to refreshStateLive.
    public void loadNews() {
        // setValue must run on the main thread; it shows the loading text before the runnable can
        // replace it.
        repository.refreshStateLive.setValue(repository.loadingStatus);
        new NewsRefreshRunnable(repository).run();
    }

    // Refresh: NewsLoadRunnable posts LOADED / FAILED to loadStateLive.
    public void refreshNews() {
        repository.loadStateLive.setValue(repository.loadingStatus);
        new NewsLoadRunnable(repository).run();
    }

    // Re-runs the failed load-more request of the boundary callback's current scheduler.
    public void retry() {
        boundaryCallback.pipeline.retryAllFailed();
    }
}
