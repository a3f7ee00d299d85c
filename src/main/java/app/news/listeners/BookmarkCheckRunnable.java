package app.news.listeners;

import com.belririo.wulo.Activity.ReadNewsActivity;
import com.belririo.wulo.Db.NewsRoomDatabase;

/**
 * Looks up the bookmark by headline off the main thread and only updates the UI when one is found.
 */
public class BookmarkCheckRunnable implements Runnable {

    public final ReadNewsActivity activity;
    public final NewsRoomDatabase database;
    public final String headline;

    public BookmarkCheckRunnable(ReadNewsActivity activity, NewsRoomDatabase database, String headline) {
        this.activity = activity;
        this.database = database;
        this.headline = headline;
    }

    @Override
    public void run() {
        if (database.getNewsDao().getBookmarkByHeadline(headline) != null) {
            // Views may only be touched on the UI thread.
            activity.runOnUiThread(new BookmarkCheckUiRunnable(this));
        }
    }
}
