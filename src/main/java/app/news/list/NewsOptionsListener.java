/*
 * Click handler for a card's options view. It builds a themed popup menu anchored on that view,
 * retitles the popup's first two entries from string resources and passes item clicks to
 * BookmarkMenuListener, which reads this listener's news and adapter fields.
 */
package app.news.list;

import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import app.news.model.NewsBrief;
import com.belririo.wulo.Db.NewsRoomDatabase;
import com.belririo.wulo.R;

public class NewsOptionsListener implements View.OnClickListener {
    public final NewsListAdapter3 adapter;
    public final NewsListAdapter3.NewsViewHolder holder;
    public final NewsBrief news;
    public final NewsRoomDatabase database;

    public NewsOptionsListener(NewsListAdapter3 adapter, NewsListAdapter3.NewsViewHolder holder, NewsBrief news, NewsRoomDatabase database) {
        this.adapter = adapter;
        this.holder = holder;
        this.news = news;
        this.database = database;
    }

    @Override
    public void onClick(View v) {
        // Wrapping the adapter's context with the myPopupMenu style themes only this popup.
        ContextThemeWrapper wrapper = new ContextThemeWrapper(adapter.context, R.style.myPopupMenu);
        PopupMenu popupMenu = new PopupMenu(wrapper, holder.optionsView);
        popupMenu.getMenuInflater().inflate(R.menu.news_list_menu, popupMenu.getMenu());
        popupMenu.setGravity(Gravity.RIGHT);
        // Titles are set by index, so the menu resource must keep at least two items in this
        // order: index 0 is open in browser and index 1 is add to bookmark.
        popupMenu.getMenu().getItem(0).setTitle(adapter.context.getResources().getString(R.string.open_in_browser));
        popupMenu.getMenu().getItem(1).setTitle(adapter.context.getResources().getString(R.string.add_to_bookmark));
        // The menu listener gets this object, so its news and adapter fields are what the chosen
        // action works on.
        popupMenu.setOnMenuItemClickListener(new BookmarkMenuListener(this));
        popupMenu.show();
    }
}
