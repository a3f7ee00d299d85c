/*
 * Copies each new sponsored-news list into the slide adapter's items, replacing whatever it held
 * before.
 */
package app.ui.tabs;

import androidx.lifecycle.Observer;

import java.util.List;

import app.news.list.SlideAdapter;
import app.news.model.SponsoredNews;

public class HomeItemsObserver implements Observer<List<SponsoredNews>> {

    public final SlideAdapter adapter;

    @Override
    public void onChanged(List<SponsoredNews> sponsoredNews) {

        // Calling removeAll with the list itself empties it, and the notify makes the old slides
        // disappear before the list is refilled.
        adapter.items.removeAll(adapter.items);
        adapter.notifyDataSetChanged();

        // A notify follows each add, so three items cause three full rebinds after the clear. A
        // null list throws here.
        for (SponsoredNews news: sponsoredNews) {
            adapter.items.add(news);
            adapter.notifyDataSetChanged();
        }
    }

    public HomeItemsObserver(HomeFragment home, SlideAdapter adapter) {
        this.adapter = adapter;
    }
}
