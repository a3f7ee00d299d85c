/*
 * Backs the social tab with a Room-paged list and three status strings. The repository role is
 * held by app.feed2.SocialViewModel and the boundary callback by app.feed.SocialViewModel; one
 * callback instance goes to both the repository and the pager, so load-more state and retry share
 * it. getLoadingState exposes refreshStatus, written by loadNews, while getRefreshState exposes
 * loadingStatus, written by refreshNews; each shows the loading label first.
 */
package app.news.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import app.feed2.SocialListStarter;
import app.feed2.SocialRefreshStarter;
import app.news.db.NewsDao2;
import app.news.model.NewsEntry;
import com.belririo.wulo.Db.NewsRoomDatabase;

/**
 * Social tab: paged social rows, first load, refresh and load-more retry.
 */
public class SocialViewModel extends AndroidViewModel {

    public app.feed2.SocialViewModel repository;
    public app.feed.SocialViewModel boundaryCallback;
    public LiveData<PagedList<NewsEntry>> newsList;

    public SocialViewModel(Application application) {
        super(application);
        repository = new app.feed2.SocialViewModel(application);
        NewsDao2 dao = NewsRoomDatabase.getInstance(application).getNewsDao();
        boundaryCallback = new app.feed.SocialViewModel(dao);
        // Same instance the pager gets below.
        repository.boundaryCallback = boundaryCallback;
        // 10 rows per page; Paging calls the callback when the list reaches its last stored row.
        newsList = new LivePagedListBuilder<>(dao.getSocialNewsPaged(), 10)
                .setBoundaryCallback(boundaryCallback)
                .build();
    }

    public LiveData<PagedList<NewsEntry>> getNewsList() {
        return newsList;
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

    // First load: SocialRefreshStarter posts LOADED / FAILED / REFRESH FAILED to refreshStatus.
    public void loadNews() {
        // setValue must run on the main thread; the label is visible before the starter posts its
        // outcome.
        repository.refreshStatus.setValue(repository.loadingLabel);
        new SocialRefreshStarter(repository).run();
    }

    // Refresh: SocialListStarter posts LOADED / FAILED to loadingStatus.
    public void refreshNews() {
        repository.loadingStatus.setValue(repository.loadingLabel);
        new SocialListStarter(repository).run();
    }

    // Re-runs the failed load-more request of the boundary callback's current scheduler.
    public void retry() {
        boundaryCallback.pipeline.retryAllFailed();
    }
}
