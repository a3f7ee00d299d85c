/*
 * Acts on the two entries of a news row's popup menu, reaching the article and the adapter through
 * the overflow listener that created it.
 */
package app.news.list;

import android.os.AsyncTask;
import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import app.news.model.NewsArticle;
import com.belririo.wulo.R;

public class NewsMenuItemListener2 implements PopupMenu.OnMenuItemClickListener{

    public final NewsOverflowClickListener overflow;

    public NewsMenuItemListener2(NewsOverflowClickListener overflow) {
        this.overflow = overflow;

    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // The browser entry opens the article page and then returns false, as an unmatched id
        // does. The bookmark entry copies seven fields into a new NewsArticle, queues the insert
        // on a background executor and returns true.
        switch (item.getItemId()) {

            case R.id.news_action_browser_menu:
                overflow.adapter.openUrl(overflow.news.newsPage);
                break;

            case R.id.news_action_bookmark_menu:
                NewsArticle article = new NewsArticle(overflow.news.newsImage, overflow.news.newsHeadline, overflow.news.news, overflow.news.newsTime, overflow.news.newsSourceName, overflow.news.newsSourceLogo, overflow.news.newsPage);
                AsyncTask.execute(new BookmarkInsertTask2(this, article));
                return true;
        }
        return false;
    }
}
