package app.news.listeners;

import com.belririo.wulo.Activity.ReadNewsActivity;
import com.belririo.wulo.Db.NewsRoomDatabase;

/**
 * Looks up the bookmark by URL off the main thread and only updates the UI when one is found.
 */
public class BookmarkCheckRunnable implements Runnable {

    public final ReadNewsActivity activity;
    public final NewsRoomDatabase database;
    public final String url;

    public BookmarkCheckRunnable(ReadNewsActivity activity, NewsRoomDatabase database, String url) {
        this.activity = activity;
        this.database = database;
        this.url = url;
    }

    @Override
    public void run() {
        // The lookup is keyed by URL even though the DAO method is called ByHeadline.
        if (database.getNewsDao().getBookmarkByHeadline(url) != null) {
            // Views may only be touched on the UI thread.
            activity.runOnUiThread(new BookmarkCheckUiRunnable(this));
        }
    }
}
