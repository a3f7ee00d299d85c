package app.news.listeners;

import android.os.AsyncTask;
import android.view.View;

import com.belririo.wulo.Activity.ReadNewsActivity;
import com.belririo.wulo.Db.NewsRoomDatabase;

import app.news.model.NewsArticle;

/**
 * Bookmark button; it builds the article from the stored fields and toggles the bookmark in the
 * background.
 */
public class BookmarkClickListener implements View.OnClickListener {

    public final ReadNewsActivity activity;
    public final String articleTitle;
    public final String articleLink;
    public final String articleDate;
    public final String articleAuthor;
    public final String articleDescription;
    public final String articleImage;
    public final NewsRoomDatabase database;

    public BookmarkClickListener(ReadNewsActivity activity, String articleTitle, String articleLink, String articleDate, String articleAuthor, String articleDescription, String articleImage, NewsRoomDatabase database) {
        this.activity = activity;
        this.articleTitle = articleTitle;
        this.articleLink = articleLink;
        this.articleDate = articleDate;
        this.articleAuthor = articleAuthor;
        this.articleDescription = articleDescription;
        this.articleImage = articleImage;
        this.database = database;
    }

    @Override
    public void onClick(View view) {
        // The main text is read at click time, so text loaded after the listener was made is
        // included.
        NewsArticle article = new NewsArticle(articleTitle, articleLink, activity.mainNewsText,
                articleDate, articleAuthor, articleDescription, articleImage);
        // Runs on the shared AsyncTask executor, because Room refuses database work on the main
        // thread.
        AsyncTask.execute(new SaveBookmarkRunnable(this, article));
    }
}
