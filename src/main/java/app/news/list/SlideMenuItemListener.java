/*
 * Handles the popup entries for a NewsListAdapter5 row, reaching the adapter and the card through
 * the SlidePopupMenuListener that created it.
 */
package app.news.list;

import android.os.AsyncTask;
import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import app.news.model.NewsArticle;
import com.belririo.wulo.R;

public class SlideMenuItemListener implements PopupMenu.OnMenuItemClickListener{

    public final SlidePopupMenuListener owner;

    public SlideMenuItemListener(SlidePopupMenuListener owner) {
        this.owner = owner;

    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // The browser entry passes the page URL to the adapter's openInBrowser and returns false.
        // The bookmark entry builds a NewsArticle from seven card fields, inserts it on
        // AsyncTask's executor and returns true.
        switch (item.getItemId()) {

            case R.id.news_action_browser_menu:
                owner.owner.openInBrowser(owner.item.newsPage);
                break;

            case R.id.news_action_bookmark_menu:
                NewsArticle article = new NewsArticle(owner.item.newsImage, owner.item.newsHeadline, owner.item.news, owner.item.newsTime, owner.item.newsSourceName, owner.item.newsSourceLogo, owner.item.newsPage);
                AsyncTask.execute(new BookmarkInsertTaskSlide(this, article));
                return true;
        }
        return false;
    }
}
