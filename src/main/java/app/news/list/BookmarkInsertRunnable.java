/*
 * Inserts one bookmark through the news DAO, using the database held by the options listener
 * behind the row menu. NewsMenuItemListener passes it to AsyncTask.execute, so the insert runs off
 * the UI thread.
 */
package app.news.list;

import app.news.model.NewsArticle;

public class BookmarkInsertRunnable implements Runnable {

    public final NewsArticle bookmark;
    public final NewsMenuItemListener owner;

    public BookmarkInsertRunnable(NewsMenuItemListener owner,
                                  final NewsArticle bookmark) {
        this.owner = owner;
        this.bookmark = bookmark;
    }

    @Override
    public void run() {
        owner.owner.database.getNewsDao().insertBookmark(bookmark);
    }
}
