/*
 * Acts on a choice from a news row's popup menu, reaching the row, adapter and its context through
 * the NewsMenuClickListener that built the menu.
 */
package app.news.list;

import android.os.AsyncTask;
import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import app.news.model.NewsArticle;
import com.belririo.wulo.R;

public class NewsMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {

    public final NewsMenuClickListener clickListener;

    public NewsMenuItemClickListener(NewsMenuClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.news_action_browser_menu:
                // Passes the row's page URL to NewsListAdapter.openUrl, which tries Chrome first
                // and falls back to any viewer; this case then returns false.
                clickListener.adapter.openUrl(clickListener.news.newsPage);

                break;

            // Copies the row's display fields into a new NewsArticle and inserts it with
            // BookmarkInsertTask on AsyncTask's shared executor, keeping the database write off
            // the main thread, then returns true.
            case R.id.news_action_bookmark_menu:
                //create the bookmark
                NewsArticle news = new NewsArticle(clickListener.news.newsImage, clickListener.news.newsHeadline,
                        clickListener.news.news, clickListener.news.newsTime,
                        clickListener.news.newsSourceName, clickListener.news.newsSourceLogo, clickListener.news.newsPage);

                //insert the bookmark into database
                AsyncTask.execute(new BookmarkInsertTask(this, news));

                return true;

        }
        return false;
    }
}
