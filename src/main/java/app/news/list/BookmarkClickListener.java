/*
 * Handles a tap on a bookmark row's delete icon. It runs DataLoadRunnable on AsyncTask's shared
 * background executor and passes itself, so the runnable can reach the stored database and
 * article.
 */
package app.news.list;

import android.os.AsyncTask;
import android.view.View;

import app.news.model.NewsArticle;
import com.belririo.wulo.Db.NewsRoomDatabase;

public class BookmarkClickListener implements View.OnClickListener {

    public final NewsRoomDatabase database;
    public final NewsArticle news;


    public BookmarkClickListener(BookmarkAdapter adapter, NewsRoomDatabase database, NewsArticle news) {

        this.database = database;
        this.news = news;
    }
    @Override
    public void onClick(View v) {
        AsyncTask.execute(new DataLoadRunnable(this));

    }
}
