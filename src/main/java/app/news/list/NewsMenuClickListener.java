package app.news.list;

import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import app.news.model.NewsRow;
import com.belririo.wulo.Db.NewsRoomDatabase;
import com.belririo.wulo.R;

/**
 * Shows the per-row options popup and wires its item clicks back through this listener's stored
 * row and database.
 */
public class NewsMenuClickListener implements View.OnClickListener {


    public final NewsListAdapter.NewsViewHolder holder;
    public final NewsRow news;
    public final NewsListAdapter adapter;
    public final NewsRoomDatabase database;

    public NewsMenuClickListener(NewsListAdapter adapter, NewsListAdapter.NewsViewHolder holder, NewsRow news, NewsRoomDatabase database) {

        // store the info in the constructor
        this.adapter = adapter;
        this.holder = holder;
        this.news = news;
        this.database = database;
    }

    //override the onClick method
    @Override
    public void onClick(View view) {

        //wrap the context with the popup menu style
        ContextThemeWrapper ctw = new ContextThemeWrapper(adapter.context, R.style.myPopupMenu);

        //create the options menu popup
        PopupMenu popupMenu = new PopupMenu(ctw, holder.options);

        //inflate and show the menu
        popupMenu.getMenuInflater().inflate(R.menu.news_list_menu, popupMenu.getMenu());
        popupMenu.setGravity(Gravity.RIGHT);
        // Titles are set by position: item 0 is open-in-browser and item 1 is add-to-bookmark.
        // Reordering news_list_menu would mislabel them.
        popupMenu.getMenu().getItem(0).setTitle(adapter.context.getResources().getString(R.string.open_in_browser));
        popupMenu.getMenu().getItem(1).setTitle(adapter.context.getResources().getString(R.string.add_to_bookmark));

        //add listener to the menu
        popupMenu.setOnMenuItemClickListener(new NewsMenuItemClickListener(this));

        //show the popup
        popupMenu.show();
    }
}
