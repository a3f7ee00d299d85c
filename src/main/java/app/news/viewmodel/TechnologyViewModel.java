/*
 * Backs the technology tab with a Room-paged list and three status strings. The boundary callback
 * is an app.feed class named NewsViewModel2, handed to both the repository and the pager so
 * load-more state and retry share one instance. loadNews writes statusMessage and refreshNews
 * writes loadingStatus, each showing the loading text before its task posts the outcome.
 */
package app.news.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import app.feed.NewsViewModel2;
import app.feed2.TechFallbackTask;
import app.feed2.TechRepository;
import app.feed2.TechTask;
import app.news.db.NewsDao2;
import app.news.model.NewsTile;
import com.belririo.wulo.Db.NewsRoomDatabase;

/**
 * Technology tab: paged technology rows, first load, refresh and load-more retry.
 */
public class TechnologyViewModel extends AndroidViewModel {

    public TechRepository repository;
    public NewsViewModel2 boundaryCallback;
    public LiveData<PagedList<NewsTile>> newsList;

    public TechnologyViewModel(Application application) {
        super(application);
        repository = new TechRepository(application);
        NewsDao2 dao = NewsRoomDatabase.getInstance(application).getNewsDao();
        boundaryCallback = new NewsViewModel2(dao);
        // Same instance the pager receives below.
        repository.boundaryCallback = boundaryCallback;
        // 10 rows per page; the callback fetches more when the list reaches its last stored row.
        newsList = new LivePagedListBuilder<>(dao.getTechnologyNewsPaged(), 10)
                .setBoundaryCallback(boundaryCallback)
                .build();
    }

    public LiveData<PagedList<NewsTile>> getNewsList() {
        return newsList;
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

    // First load: TechFallbackTask posts LOADED / FAILED / REFRESH FAILED to statusMessage.
    public void loadNews() {
        // setValue must run on the main thread; observers see the loading text first.
        repository.statusMessage.setValue(repository.loadingMessage);
        new TechFallbackTask(repository).run();
    }

    // Refresh: TechTask posts LOADED / FAILED to loadingStatus.
    public void refreshNews() {
        repository.loadingStatus.setValue(repository.loadingMessage);
        new TechTask(repository).run();
    }

    // Re-runs the failed load-more request of the boundary callback's current scheduler.
    public void retry() {
        // This callback keeps its scheduler in loadChain rather than pipeline.
        boundaryCallback.loadChain.retryAllFailed();
    }
}
