/*
 * Opens the options popup for one news row. It keeps the adapter, holder, item and database so the
 * NewsMenuItemListener it installs can reach them: the item and adapter serve the browser action,
 * and the database serves BookmarkInsertRunnable. It also anchors the popup on the holder's
 * options button.
 */
package app.news.list;

import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.belririo.wulo.Db.NewsRoomDatabase;
import com.belririo.wulo.R;

import app.news.model.NewsTile;

public class NewsOptionsClickListener implements View.OnClickListener {
    public final NewsListAdapter2 adapter;

    public final NewsListAdapter2.NewsViewHolder holder;
    public final NewsTile item;
    public final NewsRoomDatabase database;

    public NewsOptionsClickListener(NewsListAdapter2 adapter,
                                    NewsListAdapter2.NewsViewHolder holder, NewsTile item,
                                    NewsRoomDatabase database) {
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
        this.database = database;
    }

    @Override
    public void onClick(View v)
    {
        // Wrapping the adapter's context in the popup style applies that theme to the menu;
        // adapter.context must be non-null, which holds once a row has been bound.
        ContextThemeWrapper wrapper = new ContextThemeWrapper(adapter.context, R.style.myPopupMenu);
        PopupMenu optionsDropMenu = new PopupMenu(wrapper, holder.optionsButton);
        optionsDropMenu.getMenuInflater().inflate(R.menu.news_list_menu, optionsDropMenu.getMenu());
        // Sets the popup's gravity to the right before it is shown.
        optionsDropMenu.setGravity(Gravity.RIGHT);

        // Titles are set by position, so the news_list_menu resource must list the browser entry
        // first and the bookmark entry second. The menu listener, by contrast, matches entries by
        // id.
        optionsDropMenu.getMenu().getItem(0).setTitle(adapter.context.getResources().getString(R.string.open_in_browser));
        optionsDropMenu.getMenu().getItem(1).setTitle(adapter.context.getResources().getString(R.string.add_to_bookmark));

        optionsDropMenu.setOnMenuItemClickListener(new NewsMenuItemListener(this));

        optionsDropMenu.show();
    }
}
