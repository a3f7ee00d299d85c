/*
 * Observer that takes each paged list of bookmarks the observed data emits and submits it to the
 * bookmarks activity's adapter, which then updates the shown rows.
 */
package app.news.listeners;

import androidx.lifecycle.Observer;
import androidx.paging.PagedList;

import com.belririo.wulo.Activity.BookMarksActivity;

public class BookMarksObserver implements Observer {

    public final BookMarksActivity activity;

    public BookMarksObserver(BookMarksActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        PagedList pagedList = (PagedList) o;

        activity.adapter.submitList(pagedList);
    }
}
