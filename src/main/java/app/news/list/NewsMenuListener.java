/*
 * Handles the feed popup's choices for one entry, which it reaches through the owning
 * FeedMenuClickListener. Bookmark copies the entry into a new NewsArticle and inserts it off the
 * UI thread. The browser choice opens the entry's page through the adapter.
 */
package app.news.list;

import android.os.AsyncTask;
import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import com.belririo.wulo.R;

import app.news.model.NewsArticle;
import app.news.model.NewsEntry;

public class NewsMenuListener implements PopupMenu.OnMenuItemClickListener {

    public final FeedMenuClickListener owner;

    public NewsMenuListener(FeedMenuClickListener owner) {
        this.owner = owner;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        switch (menuItem.getItemId()) {

            case R.id.news_action_bookmark_menu:
                // Bookmark Clicked
                NewsEntry item = owner.item;
                // Seven fields are copied in this constructor order: image, headline, body, time,
                // source name, source logo and page.
                NewsArticle article = new NewsArticle(item.newsImage, item.newsHeadline,
                        item.news, item.newsTime, item.newsSourceName,
                        item.newsSourceLogo, item.newsPage);
                // AsyncTask.execute runs the DAO insert on a background executor, keeping it off
                // the UI thread.
                AsyncTask.execute(new BookmarkSaveRunnable(this, article));
                return true;
            case R.id.news_action_browser_menu:
                // Open the news page in a browser
                owner.adapter.openInBrowser(owner.item.newsPage);
                // Only the bookmark case returns true; this case and unknown IDs return false.
                return false;
        }
        return false;
    }
}
