/*
 * Inserts a bookmarked NewsArticle through the news DAO of the database held by
 * SourceMenuListener's owner. SourceMenuListener runs it with AsyncTask.execute, off the UI
 * thread.
 */
package app.news.list;

import app.news.model.NewsArticle;

public class SourceBookmarkRunnable implements Runnable {

    public final SourceMenuListener menuListener;
    public final NewsArticle item;

    public SourceBookmarkRunnable(SourceMenuListener menuListener, NewsArticle item) {
        this.menuListener = menuListener;
        this.item = item;
    }

    @Override
    public void run() {
        menuListener.owner.database.getNewsDao().insertBookmark(item);
    }
}
