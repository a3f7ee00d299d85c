/*
 * Handles a tap on the reading screen's bookmark control. It holds the article fields captured
 * when the listener was made, builds a NewsArticle on each click and passes it to
 * SaveBookmarkRunnable, which toggles the stored bookmark off the main thread.
 */
package app.news.listeners;

import android.os.AsyncTask;
import android.view.View;

import com.belririo.wulo.Activity.ReadNewsActivity;
import com.belririo.wulo.Db.NewsRoomDatabase;

import app.news.model.NewsArticle;

public class BookmarkClickListener implements View.OnClickListener {

    public final ReadNewsActivity activity;
    public final String newsImage;
    public final String newsHeadline;
    public final String newsTime;
    public final String newsSourceName;
    public final String newsSourceLogo;
    public final String newsPage;
    public final NewsRoomDatabase database;

    public BookmarkClickListener(ReadNewsActivity activity, String newsImage, String newsHeadline, String newsTime, String newsSourceName, String newsSourceLogo, String newsPage, NewsRoomDatabase database) {
        this.activity = activity;
        this.newsImage = newsImage;
        this.newsHeadline = newsHeadline;
        this.newsTime = newsTime;
        this.newsSourceName = newsSourceName;
        this.newsSourceLogo = newsSourceLogo;
        this.newsPage = newsPage;
        this.database = database;
    }

    @Override
    public void onClick(View view) {
        // The body text is read from the activity at click time rather than stored, so the saved
        // article carries whatever mainNewsText holds at the tap.
        NewsArticle article = new NewsArticle(newsImage, newsHeadline, activity.mainNewsText,
                newsTime, newsSourceName, newsSourceLogo, newsPage);
        // AsyncTask.execute runs the toggle on the shared serial executor, keeping database work
        // off the main thread and handling rapid taps one after another.
        AsyncTask.execute(new SaveBookmarkRunnable(this, article));
    }
}
