package app.news.list;

import android.view.ContextThemeWrapper;
import android.view.View;

import app.news.model.NewsListItem;
import com.belririo.wulo.Db.NewsRoomDatabase;
import com.belririo.wulo.R;

/**
 * Builds and shows the themed overflow popup for a news list item.
 */
public class NewsOverflowClickListener implements View.OnClickListener {

    public final NewsListAdapter4.NewsItemViewHolder holder;
    public final NewsListAdapter4 adapter;
    public final NewsListItem news;
    public final NewsRoomDatabase database;




    public NewsOverflowClickListener(NewsListAdapter4 adapter, NewsListAdapter4.NewsItemViewHolder holder, NewsListItem news, NewsRoomDatabase database){
        this.adapter = adapter;
        this.holder = holder;
        this.news = news;
        this.database = database;
    }
    @Override
    public void onClick(View view) {
        // The popup is themed with myPopupMenu by wrapping the adapter's context.
        ContextThemeWrapper ctw = new ContextThemeWrapper(adapter.context, R.style.myPopupMenu);
        b.b.g.da popupMenu = new b.b.g.da(ctw, holder.optionsButton);
        popupMenu.a().inflate(R.menu.news_list_menu, popupMenu.b_4);
        // Sets field g on the popup helper to 5 before it is shown.
        popupMenu.c.g = 5;
        // Items are titled by index, so this depends on the order of entries in news_list_menu:
        // the browser entry first, then the bookmark entry.
        popupMenu.b_4.getItem(0).setTitle(adapter.context.getResources().getString(R.string.open_in_browser));
        popupMenu.b_4.getItem(1).setTitle(adapter.context.getResources().getString(R.string.add_to_bookmark));
        // The menu listener reads the item, adapter and database back through this object.
        popupMenu.d = new NewsMenuItemListener2(this);
        popupMenu.c.e();
    }

}
