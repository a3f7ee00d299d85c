package app.news.viewmodels;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import app.feed.HomeViewModel;
import app.feed2.SourceFallbackTask;
import app.feed2.SourceRepository;
import app.feed2.SourceTask;
import app.news.model.NewsBrief;

/**
 * News of the source saved in the "source_selected" preference (read by SourceRepository):
 * paged rows, first load, refresh and retry.
 */
public class ViewNewsBySourceViewModel extends AndroidViewModel {

    public SourceRepository repository;
    public HomeViewModel boundaryCallback;
    public LiveData<PagedList<NewsBrief>> newsList;

    public ViewNewsBySourceViewModel(Application application) {
        super(application);
        repository = new SourceRepository(application);
        // selectedSource is read once here. The callback and the query both take this value, so a
        // later source change needs a new view model.
        boundaryCallback = new HomeViewModel(repository.dao, repository.selectedSource);
        repository.boundaryCallback = boundaryCallback;
        // Ten rows per page, filtered to the source read above.
        newsList = new LivePagedListBuilder<>(repository.dao.getNewsBySourcePaged(repository.selectedSource), 10)
                .setBoundaryCallback(boundaryCallback)
                .build();
    }

    public LiveData<PagedList<NewsBrief>> getNewsList() {
        return newsList;
    }

    public LiveData<String> getLoadState() {
        // statusMessage is the first-load stream, which retry() checks. loadingStatus is the
        // refresh stream.
        return repository.statusMessage;
    }

    public LiveData<String> getListState() {
        return repository.loadingStatus;
    }

    public LiveData<String> getPageState() {
        return boundaryCallback.state;
    }

    // First load: SourceFallbackTask posts LOADED / FAILED / REFRESH FAILED to statusMessage.
    public void loadNews() {
        // setValue must run on the main thread, so loadNews() and retry() must too.
        repository.statusMessage.setValue(repository.loadingMessage);
        new SourceFallbackTask(repository).run();
    }

    // Refresh: SourceTask posts LOADED / FAILED to loadingStatus.
    public void refresh() {
        repository.loadingStatus.setValue(repository.loadingMessage);
        new SourceTask(repository).run();
    }

    // Called by the error panel (first load failed) and by the footer (a load-more failed).
    public void retry() {
        // The first load is rerun only when its state equals failedMessage. Any other state leaves
        // it alone.
        if (repository.failedMessage.equals(repository.statusMessage.getValue())) {
            loadNews();
        }
        // pipeline may be null here, so it is checked. Both branches can run in one call.
        if (boundaryCallback.pipeline != null) {
            boundaryCallback.pipeline.retryAllFailed();
        }
    }
}
