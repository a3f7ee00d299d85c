/*
 * Exposes stored news sources as a Room-paged list whose boundary callback, kept on the
 * repository, fetches sources from the network when paging finds nothing stored.
 */
package app.news.viewmodels;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import app.feed.FeedViewModel;
import app.feed2.BaseRepository;
import app.news.model.NewsSource;

/**
 * News sources screen: the stored sources; the boundary callback fetches them when none are stored.
 */
public class NewsSourceViewModel extends AndroidViewModel {

    public BaseRepository repository;
    public LiveData<PagedList<NewsSource>> newsSources;

    public NewsSourceViewModel(Application application) {
        super(application);
        repository = new BaseRepository(application);
        // Must be set before the builder below reads repository.feed; it uses the repository's own
        // dao.
        repository.feed = new FeedViewModel(repository.articleDao);
        newsSources = new LivePagedListBuilder<>(repository.articleDao.getNewsSourcePaged(), 10)
                .setBoundaryCallback(repository.feed)
                .build();
    }

    public LiveData<PagedList<NewsSource>> getNewsSources() {
        return newsSources;
    }
}
