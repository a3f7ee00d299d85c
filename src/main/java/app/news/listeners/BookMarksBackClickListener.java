/*
 * Routes a click on the bookmarks screen's bound view to the activity's back-press handling,
 * giving the same result as the system back key.
 */
package app.news.listeners;

import android.view.View;

import com.belririo.wulo.Activity.BookMarksActivity;

public class BookMarksBackClickListener implements View.OnClickListener {

    public final BookMarksActivity activity;

    public BookMarksBackClickListener(BookMarksActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
