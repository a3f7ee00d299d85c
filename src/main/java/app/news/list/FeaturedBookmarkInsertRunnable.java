/*
 * Inserts one bookmark through the news DAO of the database held by the listener's parent. The
 * runnable does only the insert, so the caller chooses which thread runs it.
 */
package app.news.list;

import app.news.model.NewsArticle;

public class FeaturedBookmarkInsertRunnable implements Runnable {
    public final NewsArticle bookmark;

    public final BookmarkMenuListener owner;

    public FeaturedBookmarkInsertRunnable(BookmarkMenuListener owner,
                                          final NewsArticle bookmark) {
        this.owner = owner;
        this.bookmark = bookmark;
    }

    @Override
    public void run() {
        owner.parent.database.getNewsDao().insertBookmark(bookmark);
    }
}
