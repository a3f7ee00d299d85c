/*
 * Shows a right-aligned popup menu anchored to a news row's options button and themed with
 * myPopupMenu, and hands menu choices to a SourceMenuListener built from this object, whose
 * holder, item and database fields it can read.
 */
package app.news.list;

import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import app.news.model.NewsFeedItem;

import com.belririo.wulo.Db.NewsRoomDatabase;
import com.belririo.wulo.R;

public class NewsOptionsClickListener2 implements View.OnClickListener {
    public final NewsAdapter adapter;
    public final NewsAdapter.NewsViewHolder holder;
    public final NewsFeedItem newsItem;
    public final NewsRoomDatabase database;

    public NewsOptionsClickListener2(NewsAdapter mAdapter,
                                    NewsAdapter.NewsViewHolder holder,
                                    NewsFeedItem row, NewsRoomDatabase db) {
        this.adapter = mAdapter;
        this.holder = holder;
        this.newsItem = row;
        this.database = db;
    }

    @Override
    public void onClick(View v) {
        ContextThemeWrapper wrapper = new ContextThemeWrapper(adapter.context, R.style.myPopupMenu);
        PopupMenu popupMenu = new PopupMenu(wrapper, holder.optionsButton);
        popupMenu.getMenuInflater().inflate(R.menu.news_list_menu, popupMenu.getMenu());
        popupMenu.setGravity(Gravity.RIGHT);
        // The news_list_menu resource needs at least two items, since the first two get the
        // open-in-browser and bookmark titles from string resources; with fewer, getItem throws.
        popupMenu.getMenu().getItem(0).setTitle(adapter.context.getResources().getString(R.string.open_in_browser));
        popupMenu.getMenu().getItem(1).setTitle(adapter.context.getResources().getString(R.string.add_to_bookmark));
        popupMenu.setOnMenuItemClickListener(new SourceMenuListener(this));
        popupMenu.show();
    }
}
