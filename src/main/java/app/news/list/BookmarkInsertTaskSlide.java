/*
 * Inserts one article as a bookmark. It reaches the database through SlideMenuItemListener and
 * then that listener's SlidePopupMenuListener, and runs on AsyncTask's background executor.
 */
package app.news.list;

import app.news.model.NewsArticle;

public class BookmarkInsertTaskSlide implements Runnable{

    public final SlideMenuItemListener owner;
    public final NewsArticle news;


    public BookmarkInsertTaskSlide(SlideMenuItemListener owner, NewsArticle news) {
        this.owner = owner;
        this.news = news;
    }
    @Override
    public void run() {
        owner.owner.database.getNewsDao().insertBookmark(news);
    }
}
