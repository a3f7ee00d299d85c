/*
 * Supplies SourceNewsAdapter's ListAdapter with the diff rules for NewsListItem lists, so a new
 * list from one source only rebinds rows that really changed. Raw Object arguments are cast, so
 * every list entry must be a NewsListItem.
 */
package app.news.list;

import androidx.recyclerview.widget.DiffUtil;

import app.news.model.NewsListItem;

//Callback called during change in list item
public final class SourceNewsDiffCallback extends DiffUtil.ItemCallback {

    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        NewsListItem oldNews = (NewsListItem) oldItem;
        NewsListItem newNews = (NewsListItem) newItem;
        // Equal ids mark the same story, letting DiffUtil move or update it instead of replacing
        // it.
        return oldNews.id == newNews.id;
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        NewsListItem oldNews = (NewsListItem) oldItem;
        NewsListItem newNews = (NewsListItem) newItem;
        // Contents match only if all seven fields are equal, checked in order with the old item's
        // equals, so those fields must be non-null.
        return oldNews.newsHeadline.equals(newNews.newsHeadline)
                && oldNews.news.equals(newNews.news)
                && oldNews.newsTime.equals(newNews.newsTime)
                && oldNews.newsImage.equals(newNews.newsImage)
                && oldNews.newsSourceLogo.equals(newNews.newsSourceLogo)
                && oldNews.newsReadNum.equals(newNews.newsReadNum)
                && oldNews.newsSourceName.equals(newNews.newsSourceName);
    }

}
