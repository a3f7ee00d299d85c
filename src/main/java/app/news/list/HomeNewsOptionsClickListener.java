/*
 * Opens the options popup for one home-feed row. It keeps the adapter, holder, item and database
 * so the menu listener it installs can reach them: HomeNewsMenuItemListener reads the item and
 * adapter, and HomeBookmarkInsertRunnable reads the database. It also anchors the popup on the
 * holder's options view.
 */
package app.news.list;

import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.belririo.wulo.Db.NewsRoomDatabase;
import com.belririo.wulo.R;

import app.news.model.SponsoredNews;

public class HomeNewsOptionsClickListener implements View.OnClickListener {
    public final NewsFeedAdapter adapter;

    public final NewsFeedAdapter.FeedViewHolder holder;
    public final SponsoredNews item;
    public final NewsRoomDatabase database;

    public HomeNewsOptionsClickListener(NewsFeedAdapter adapter,
                                        NewsFeedAdapter.FeedViewHolder holder, SponsoredNews item,
                                        NewsRoomDatabase database) {
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
        this.database = database;
    }

    @Override
    public void onClick(View view)
    {
        // Wrapping the adapter's context in the popup style applies that theme to the menu;
        // adapter.context must be non-null when the tap happens.
        ContextThemeWrapper wrapper =
                new ContextThemeWrapper(adapter.context, R.style.myPopupMenu);

        PopupMenu optionsDropMenu = new PopupMenu(wrapper, holder.optionsView);
        optionsDropMenu.getMenuInflater().inflate(R.menu.news_list_menu, optionsDropMenu.getMenu());
        optionsDropMenu.setGravity(Gravity.RIGHT);

        // Titles are set by position, so the news_list_menu resource must list the browser entry
        // first and the bookmark entry second. The menu listener, by contrast, matches entries by
        // id.
        optionsDropMenu.getMenu().getItem(0).setTitle(adapter.context.getResources().getString(R.string.open_in_browser));
        optionsDropMenu.getMenu().getItem(1).setTitle(adapter.context.getResources().getString(R.string.add_to_bookmark));

        optionsDropMenu.setOnMenuItemClickListener(new HomeNewsMenuItemListener(this));

        optionsDropMenu.show();
    }
}
