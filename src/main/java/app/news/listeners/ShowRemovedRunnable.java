/*
 * Main-thread step after SaveBookmarkRunnable removes a bookmark: it reaches the reading activity
 * through the owning click listener and calls playBookmarkOff.
 */
package app.news.listeners;

import com.belririo.wulo.Activity.ReadNewsActivity;

public class ShowRemovedRunnable implements Runnable {

    public final SaveBookmarkRunnable owner;

    public ShowRemovedRunnable(SaveBookmarkRunnable saveBookmark) {
        this.owner = saveBookmark;
    }

    @Override
    public void run() {
        ReadNewsActivity.playBookmarkOff(owner.owner.activity);
    }
}
