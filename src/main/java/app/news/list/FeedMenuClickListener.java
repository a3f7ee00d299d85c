/*
 * Opens the options popup for one feed row and connects its choices to NewsMenuListener. Each
 * click builds a fresh PopupMenu, themed with myPopupMenu and anchored to the row's options
 * button, and sets the first two item titles from string resources. It then attaches a
 * NewsMenuListener that reads this object's adapter, item and database when a choice is made.
 */
package app.news.list;

import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.belririo.wulo.Db.NewsRoomDatabase;
import com.belririo.wulo.R;

import app.news.model.NewsEntry;

public class FeedMenuClickListener implements View.OnClickListener {

    public final NewsFeedAdapter2 adapter;
    public final NewsFeedAdapter2.FeedViewHolder holder;
    public final NewsEntry item;
    /**
     * NewsMenuListener reaches this through its owner field, and BookmarkSaveRunnable uses it to
     * insert the bookmark.
     */
    public final NewsRoomDatabase database;

    public FeedMenuClickListener(NewsFeedAdapter2 adapter, NewsFeedAdapter2.FeedViewHolder holder, NewsEntry item, NewsRoomDatabase database) {

        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
        this.database = database;
    }

    @Override
    public void onClick(View view) {

        // The wrapper applies the popup style to this menu only, leaving the adapter's context
        // unchanged.
        ContextThemeWrapper wrapper = new ContextThemeWrapper(adapter.context, R.style.myPopupMenu); // creating a popup menu
        PopupMenu popup = new PopupMenu(wrapper, holder.optionsButton);
        //inflating menu from xml resource
        popup.getMenuInflater().inflate(R.menu.news_list_menu, popup.getMenu());

        // Align Gravity Of Popup Menu
        popup.setGravity(Gravity.RIGHT);

        // Titles are set by index, so this assumes news_list_menu lists the browser item first and
        // the bookmark item second. NewsMenuListener itself dispatches by item ID, not by index.
        MenuItem browserItem = popup.getMenu().getItem(0);
        browserItem.setTitle(adapter.context.getResources().getString(R.string.open_in_browser));

        MenuItem bookmark = popup.getMenu().getItem(1);
        bookmark.setTitle(adapter.context.getResources().getString(R.string.add_to_bookmark));

        // A new listener is made on every click, so it always acts on the item this row was last
        // bound to.
        popup.setOnMenuItemClickListener(new NewsMenuListener(this));

        popup.show();
    }
}
