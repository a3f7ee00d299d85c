/*
 * Shows the options popup for a NewsListAdapter5 row, anchored to its options button and themed
 * with myPopupMenu, using the same menu resource as the NewsListAdapter4 rows. Its fields carry
 * the adapter, card and database through to SlideMenuItemListener.
 */
package app.news.list;

import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import app.news.model.NewsCard;
import com.belririo.wulo.Db.NewsRoomDatabase;
import com.belririo.wulo.R;

public class SlidePopupMenuListener implements View.OnClickListener {

    public final NewsRoomDatabase database;
    public final NewsCard item;
    public final NewsListAdapter5.NewsViewHolder holder;
    public final NewsListAdapter5 owner;


    public SlidePopupMenuListener(NewsListAdapter5 owner, NewsListAdapter5.NewsViewHolder holder, NewsCard item, NewsRoomDatabase database){
        this.owner = owner;
        this.holder = holder;
        this.item = item;
        this.database = database;

    }
    @Override
    public void onClick(View view) {
        ContextThemeWrapper ctw = new ContextThemeWrapper(owner.context, R.style.myPopupMenu);
        PopupMenu popupMenu = new PopupMenu(ctw, holder.optionsButton);
        popupMenu.getMenuInflater().inflate(R.menu.news_list_menu, popupMenu.getMenu());
        // Sets the popup's gravity to the right before it is shown.
        popupMenu.setGravity(Gravity.RIGHT);
        // Titles are assigned by index, so which entry gets which label depends on the item order
        // in news_list_menu.
        popupMenu.getMenu().getItem(0).setTitle(owner.context.getResources().getString(R.string.open_in_browser));
        popupMenu.getMenu().getItem(1).setTitle(owner.context.getResources().getString(R.string.add_to_bookmark));
        popupMenu.setOnMenuItemClickListener(new SlideMenuItemListener(this));
        popupMenu.show();
    }

}
