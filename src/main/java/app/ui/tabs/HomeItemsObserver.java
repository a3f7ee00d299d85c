package app.ui.tabs;

import androidx.lifecycle.Observer;

import java.util.List;

import app.news.list.SlideAdapter;
import app.news.model.SponsoredNews;

/**
 * Replaces the slide items with each new list of sponsored news.
 */
public class HomeItemsObserver implements Observer<List<SponsoredNews>> {

    public final SlideAdapter items;

    @Override
    public void onChanged(List<SponsoredNews> tag) {

        // Clears the list in place, so the adapter keeps the same list object.
        items.items.removeAll(items.items);
        items.notifyDataSetChanged();

        for (SponsoredNews i: tag) {
            items.items.add(i);
            // Notifies once per added item; an empty list leaves the slider blank.
            items.notifyDataSetChanged();
        }
    }

    public HomeItemsObserver(HomeFragment home, SlideAdapter items) {
        this.items = items;
    }
}
