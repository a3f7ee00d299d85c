/*
 * Handles popup choices for a NewsFeedItem row, reading the item, adapter and database from its
 * NewsOptionsClickListener2 owner. Bookmark builds a NewsArticle from the item's fields and
 * inserts it through SourceBookmarkRunnable on AsyncTask's executor. The browser choice passes the
 * item's page to the owner's adapter openInBrowser.
 */
package app.news.list;

import android.os.AsyncTask;
import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import com.belririo.wulo.R;

import app.news.model.NewsArticle;
import app.news.model.NewsFeedItem;

public class SourceMenuListener implements PopupMenu.OnMenuItemClickListener {

    public final NewsOptionsClickListener2 owner;

    public SourceMenuListener(NewsOptionsClickListener2 owner) {
        this.owner = owner;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        switch (menuItem.getItemId()) {

            case R.id.news_action_bookmark_menu:
                // Bookmark Clicked
                NewsFeedItem item = owner.newsItem;
                // Fields are passed in constructor order: image, headline, body, time, source
                // name, source logo and page.
                NewsArticle article = new NewsArticle(item.newsImage, item.newsHeadline,
                        item.news, item.newsTime, item.newsSourceName,
                        item.newsSourceLogo, item.newsPage);
                AsyncTask.execute(new SourceBookmarkRunnable(this, article));
                return true;
            case R.id.news_action_browser_menu:
                // Open the news page in a browser
                owner.adapter.openInBrowser(owner.newsItem.newsPage);
                // This case and any unmatched ID return false; only the bookmark case returns
                // true.
                return false;
        }
        return false;
    }
}
