/*
 * Backs the business screens with a Room-paged list, the repository's plain article list and three
 * status strings. The constructor builds one boundary callback and gives the same instance to both
 * the repository and the pager, so the load-more request, its state and its retry all live in one
 * object. loadNews and refreshNews each show the loading text on their own LiveData first, then
 * run a task that posts the outcome there.
 */
package app.news.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import app.feed2.BusinessFallbackTask;
import app.feed2.BusinessRepository;
import app.feed2.BusinessTask;
import app.news.db.NewsDao2;
import app.news.model.NewsCard;
import com.belririo.wulo.Db.NewsRoomDatabase;

import java.util.List;

/**
 * Business tab and home section: paged business rows, first load, refresh and load-more retry.
 */
public class BusinessViewModel extends AndroidViewModel {

    public BusinessRepository repository;
    public app.feed.BusinessViewModel boundaryCallback;
    public LiveData<PagedList<NewsCard>> newsList;

    public BusinessViewModel(Application application) {
        super(application);
        repository = new BusinessRepository(application);
        NewsDao2 dao = NewsRoomDatabase.getInstance(application).getNewsDao();
        boundaryCallback = new app.feed.BusinessViewModel(dao);
        // Same instance as the pager's callback below, so the repository and the pager act on one
        // load-more state.
        repository.boundaryCallback = boundaryCallback;
        // Pages of 10 rows from the business query; when the list reaches its last stored row,
        // Paging calls the boundary callback to fetch more.
        newsList = new LivePagedListBuilder<>(dao.getBusinessNewsPaged(), 10)
                .setBoundaryCallback(boundaryCallback)
                .build();
    }

    public LiveData<PagedList<NewsCard>> getNewsList() {
        return newsList;
    }

    public LiveData<List<NewsCard>> getBusinessNews() {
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

    // First load: BusinessFallbackTask posts LOADED / FAILED / REFRESH FAILED to statusMessage.
    public void loadNews() {
        // setValue is synchronous and must run on the main thread; observers see the loading text
        // before the task can post its outcome.
        repository.statusMessage.setValue(repository.loadingMessage);
        new BusinessFallbackTask(repository).run();
    }

    // Refresh: BusinessTask posts LOADED / FAILED to loadingStatus.
    public void refreshNews() {
        repository.loadingStatus.setValue(repository.loadingMessage);
        new BusinessTask(repository).run();
    }

    // Re-runs the failed load-more request of the boundary callback's current scheduler.
    public void retry() {
        boundaryCallback.pipeline.retryAllFailed();
    }
}
