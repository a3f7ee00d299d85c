/*
 * Inserts a bookmarked NewsArticle through the news DAO. It reaches the database through the menu
 * listener's owning FeedMenuClickListener, and NewsMenuListener runs it on AsyncTask's executor,
 * off the UI thread.
 */
package app.news.list;

import app.news.model.NewsArticle;

public class BookmarkSaveRunnable implements Runnable {

 public final NewsMenuListener menuListener;
 public final NewsArticle item;

    public BookmarkSaveRunnable(NewsMenuListener menuListener, NewsArticle item) {
        this.menuListener = menuListener;
        this.item = item;
    }

    @Override
    public void run() {
        menuListener.owner.database.getNewsDao().insertBookmark(item);
    }
}
