/*
 * Handles the two entries of the options popup built by NewsOptionsListener. Bookmark copies the
 * row's NewsBrief into a new NewsArticle and hands it to a background runnable. Browser opens the
 * brief's page through the list adapter.
 */
package app.news.list;

import android.os.AsyncTask;
import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import app.news.model.NewsArticle;
import app.news.model.NewsBrief;
import com.belririo.wulo.R;

public class BookmarkMenuListener implements PopupMenu.OnMenuItemClickListener {


    public final NewsOptionsListener parent;
    public BookmarkMenuListener(NewsOptionsListener parent) {
        this.parent = parent;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
            switch (item.getItemId()) {
            case R.id.news_action_bookmark_menu:
                NewsBrief brief = parent.news;
                // The brief's id is not passed on; only its seven content fields go into the new
                // article.
                NewsArticle newsArticle = new NewsArticle(brief.newsImage, brief.newsHeadline, brief.news, brief.newsTime, brief.newsSourceName, brief.newsSourceLogo, brief.newsPage);
                // AsyncTask.execute runs the runnable on a background executor, so its work stays
                // off the UI thread.
                AsyncTask.execute(new FeaturedBookmarkInsertRunnable(this, newsArticle));
                return true;
            case R.id.news_action_browser_menu:
                NewsOptionsListener listener = parent;
                listener.adapter.openInBrowser(listener.news.newsPage);
                return false;
        }
        // Any other menu item id is left unhandled.
        return false;
    }
}
