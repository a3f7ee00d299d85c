package app.news.listeners;

import com.belririo.wulo.Activity.BookMarksActivity;

/**
 * Passes each new bookmarks paged list to the activity's adapter.
 */
public class BookMarksObserver implements b.p.x {

    public final BookMarksActivity activity;

    public BookMarksObserver(BookMarksActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Object o) {
        b.s.q pagedList = (b.s.q) o;

        activity.adapter.b(pagedList);
    }
}
