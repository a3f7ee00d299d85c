/*
 * Inserts one article as a bookmark through the DAO of the database held by the overflow listener;
 * NewsMenuItemListener2 runs it on AsyncTask's background executor.
 */
package app.news.list;

import app.news.model.NewsArticle;

public class BookmarkInsertTask2 implements Runnable{

    public final NewsMenuItemListener2 menuListener;
    public final NewsArticle news;


    public BookmarkInsertTask2(NewsMenuItemListener2 menuListener, NewsArticle news) {
        this.menuListener = menuListener;
        this.news = news;
    }
    @Override
    public void run() {
        menuListener.overflow.database.getNewsDao().insertBookmark(news);
    }
}
