/*
 * Exposes the stored bookmarks as a PagedList read straight from Room, 10 rows per page.
 */
package app.news.viewmodels;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import app.news.model.NewsArticle;
import com.belririo.wulo.Db.NewsRoomDatabase;

/**
 * Bookmarks screen: the stored bookmarks, newest first.
 */
public class BookMarksViewModel extends AndroidViewModel {

    public LiveData<PagedList<NewsArticle>> bookMarks;

    public BookMarksViewModel(Application application) {
        super(application);
        // No boundary callback, so nothing is fetched from the network; Room's data source factory
        // makes a new list arrive whenever the bookmark rows change.
        bookMarks = new LivePagedListBuilder<>(
                NewsRoomDatabase.getInstance(application).getNewsDao().getBookmarks(), 10).build();
    }

    public LiveData<PagedList<NewsArticle>> getBookMarks() {
        return bookMarks;
    }
}
