/*
 * Runs on the main thread after the background lookup finds the headline already bookmarked, and
 * calls playBookmarkOn for the reading activity.
 */
package app.news.listeners;

import com.belririo.wulo.Activity.ReadNewsActivity;

public class BookmarkCheckUiRunnable implements Runnable {

    public final BookmarkCheckRunnable check;

    public BookmarkCheckUiRunnable(BookmarkCheckRunnable check) {
        this.check = check;
    }

    @Override
    public void run() {
        ReadNewsActivity.playBookmarkOn(check.activity);
    }
}
