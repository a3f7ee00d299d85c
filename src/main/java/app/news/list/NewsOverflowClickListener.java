/*
 * Opens the options popup for a news row, anchored to that row's options button and styled with
 * myPopupMenu through a ContextThemeWrapper. It keeps the adapter, holder, item and database so
 * that NewsMenuItemListener2, which it creates, can reach them when an entry is chosen.
 */
package app.news.list;

import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import app.news.model.NewsListItem;
import com.belririo.wulo.Db.NewsRoomDatabase;
import com.belririo.wulo.R;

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
        ContextThemeWrapper ctw = new ContextThemeWrapper(adapter.context, R.style.myPopupMenu);
        PopupMenu popupMenu = new PopupMenu(ctw, holder.optionsButton);
        popupMenu.getMenuInflater().inflate(R.menu.news_list_menu, popupMenu.getMenu());
        // Sets the popup's gravity to the right before it is shown.
        popupMenu.setGravity(Gravity.RIGHT);
        // Titles are set by menu position: entry 0 gets the browser label and entry 1 the bookmark
        // label, so reordering news_list_menu would swap the label each entry carries.
        popupMenu.getMenu().getItem(0).setTitle(adapter.context.getResources().getString(R.string.open_in_browser));
        popupMenu.getMenu().getItem(1).setTitle(adapter.context.getResources().getString(R.string.add_to_bookmark));
        popupMenu.setOnMenuItemClickListener(new NewsMenuItemListener2(this));
        popupMenu.show();
    }

}
