/*
 * Inserts one bookmark built from a home-feed item, reaching the database through the owning
 * options listener. HomeNewsMenuItemListener passes it to AsyncTask.execute, which keeps the write
 * off the UI thread.
 */
package app.news.list;

import app.news.model.NewsArticle;

public class HomeBookmarkInsertRunnable implements Runnable {

    public final NewsArticle bookmark;
    public final HomeNewsMenuItemListener owner;

    public HomeBookmarkInsertRunnable(HomeNewsMenuItemListener owner,
                                      final NewsArticle bookmark) {
        this.owner = owner;
        this.bookmark = bookmark;
    }

    @Override
    public void run() {
        owner.owner.database.getNewsDao().insertBookmark(bookmark);
    }
}
