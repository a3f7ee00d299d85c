/*
 * Main-thread step after SaveBookmarkRunnable saves a bookmark: it reaches the reading activity
 * through the owning click listener and calls playBookmarkOn.
 */
package app.news.listeners;

import com.belririo.wulo.Activity.ReadNewsActivity;

public class ShowSavedRunnable implements Runnable {

    public final SaveBookmarkRunnable owner;

    public ShowSavedRunnable(SaveBookmarkRunnable saveBookmark) {
        this.owner = saveBookmark;
    }

    @Override
    public void run() {
        ReadNewsActivity.playBookmarkOn(owner.owner.activity);
    }
}
