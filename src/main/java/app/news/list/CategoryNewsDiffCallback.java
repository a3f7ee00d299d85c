/*
 * Tells a DiffUtil-based list adapter whether two NewsTile entries are the same item and whether
 * their shown fields changed, so only changed rows get rebound. Both methods cast raw Object
 * arguments, so every list item must be a NewsTile.
 */
package app.news.list;

import androidx.recyclerview.widget.DiffUtil;

import app.news.model.NewsTile;

//Callback called during change in list item
public final class CategoryNewsDiffCallback extends DiffUtil.ItemCallback {

    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        NewsTile oldNews = (NewsTile) oldItem;
        NewsTile newNews = (NewsTile) newItem;
        // Identity rests on the id alone, so an item whose text changed is updated in place rather
        // than removed and re-added.
        return oldNews.id == newNews.id;
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        NewsTile oldNews = (NewsTile) oldItem;
        NewsTile newNews = (NewsTile) newItem;
        // All seven fields must match; equals is called on the old item's values, so these must be
        // non-null.
        return oldNews.newsHeadline.equals(newNews.newsHeadline)
                && oldNews.news.equals(newNews.news)
                && oldNews.newsTime.equals(newNews.newsTime)
                && oldNews.newsImage.equals(newNews.newsImage)
                && oldNews.newsSourceLogo.equals(newNews.newsSourceLogo)
                && oldNews.newsReadNum.equals(newNews.newsReadNum)
                && oldNews.newsSourceName.equals(newNews.newsSourceName);
    }

}
