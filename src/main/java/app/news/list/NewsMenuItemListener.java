/*
 * Handles clicks in a news row's options popup. It reads the row item and adapter through the
 * NewsOptionsClickListener that created it.
 */
package app.news.list;

import android.os.AsyncTask;
import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import app.news.model.NewsArticle;
import com.belririo.wulo.R;

public class NewsMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final NewsOptionsClickListener owner;

    public NewsMenuItemListener(NewsOptionsClickListener owner) {
        this.owner = owner;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        switch (menuItem.getItemId())
        {
            case R.id.news_action_browser_menu:
                // Breaks out of the switch to return false, so the browser click is reported as
                // not consumed.
                owner.adapter.openInBrowser(owner.item.newsPage);
                break;
            case R.id.news_action_bookmark_menu:
                // Copies the item's fields into a new NewsArticle. AsyncTask keeps the database
                // write off the UI thread, and this branch returns true.
                final NewsArticle bookmark =
                        new NewsArticle(owner.item.newsImage, owner.item.newsHeadline, owner.item.news,
                                owner.item.newsTime, owner.item.newsSourceName,owner.item.newsSourceLogo,
                                owner.item.newsPage);
                AsyncTask.execute(new BookmarkInsertRunnable(this, bookmark));
                return true;
        }
        return false;
    }
}
