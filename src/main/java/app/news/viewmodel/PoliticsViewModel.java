/*
 * Backs the politics tab and home section with a Room-paged list, an unpaged list and three status
 * strings. The repository role is held by an app.feed2 class named NewsViewModel; it receives the
 * same boundary callback instance the pager uses, so load-more state and retry live in one place.
 * getLoadingState exposes refreshStatus, written by loadNews, and getRefreshState exposes
 * loadingStatus, written by refreshNews.
 */
package app.news.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import app.feed2.NewsViewModel;
import app.feed2.PoliticsLoader;
import app.feed2.PoliticsStarter;
import app.news.db.NewsDao2;
import app.news.model.NewsListItem;
import com.belririo.wulo.Db.NewsRoomDatabase;

import java.util.List;

/**
 * Politics tab and home section: paged politics rows, first load, refresh and load-more retry.
 */
public class PoliticsViewModel extends AndroidViewModel {

    public NewsViewModel repository;
    public app.feed.PoliticsViewModel boundaryCallback;
    public LiveData<PagedList<NewsListItem>> newsList;

    public PoliticsViewModel(Application application) {
        super(application);
        repository = new NewsViewModel(application);
        NewsDao2 dao = NewsRoomDatabase.getInstance(application).getNewsDao();
        boundaryCallback = new app.feed.PoliticsViewModel(dao);
        // Shared with the pager below, so both act on one load-more state.
        repository.boundaryCallback = boundaryCallback;
        // 10 rows per page; reaching the last stored row triggers the boundary callback.
        newsList = new LivePagedListBuilder<>(dao.getPoliticsNewsPaged(), 10)
                .setBoundaryCallback(boundaryCallback)
                .build();
    }

    public LiveData<PagedList<NewsListItem>> getNewsList() {
        return newsList;
    }

    /**
     * Unpaged list from the repository, separate from the paged newsList.
     */
    public LiveData<List<NewsListItem>> getPoliticsNews() {
        return repository.newsLiveData;
    }

    public LiveData<String> getLoadingState() {
        return repository.refreshStatus;
    }

    public LiveData<String> getRefreshState() {
        return repository.loadingStatus;
    }

    public LiveData<String> getNetworkState() {
        return boundaryCallback.state;
    }

    // First load: PoliticsStarter posts LOADED / FAILED / REFRESH FAILED to refreshStatus.
    public void loadNews() {
        // Synchronous on the main thread, so the loading label shows before PoliticsStarter posts
        // its result.
        repository.refreshStatus.setValue(repository.loadingLabel);
        new PoliticsStarter(repository).run();
    }

    // Refresh: PoliticsLoader posts LOADED / FAILED to loadingStatus.
    public void refreshNews() {
        repository.loadingStatus.setValue(repository.loadingLabel);
        new PoliticsLoader(repository).run();
    }

    // Re-runs the failed load-more request of the boundary callback's current scheduler.
    public void retry() {
        boundaryCallback.pipeline.retryAllFailed();
    }
}
