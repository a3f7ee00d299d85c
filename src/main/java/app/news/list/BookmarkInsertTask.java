package app.news.list;

import app.news.model.NewsArticle;

/**
 * Runnable handed to AsyncTask.execute so the database insert runs off the UI thread.
 */
public class BookmarkInsertTask implements Runnable {

    public final NewsArticle bookmark;
    public final NewsMenuItemClickListener listener;

    public BookmarkInsertTask(NewsMenuItemClickListener clickListener, NewsArticle news) {

        // store the listener and the bookmark in the constructor
        this.listener = clickListener;
        this.bookmark = news;
    }


    @Override
    public void run() {

        //insert the bookmark into database
        listener.clickListener.database.getNewsDao().insertBookmark(bookmark);

    }

}
