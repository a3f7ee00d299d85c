/*
 * Gives HeadlineNewsAdapter's ListAdapter the rules for diffing NewsCard lists: same id means the
 * same card, and matching fields mean nothing needs rebinding. Arguments arrive as raw Object and
 * are cast, so every item must be a NewsCard.
 */
package app.news.list;

import androidx.recyclerview.widget.DiffUtil;

import app.news.model.NewsCard;

//Callback called during change in list item
public final class HomeNewsDiffCallback extends DiffUtil.ItemCallback {

    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        NewsCard oldNews = (NewsCard) oldItem;
        NewsCard newNews = (NewsCard) newItem;
        // Two cards with equal ids count as one item even if every other field differs.
        return oldNews.id == newNews.id;
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        NewsCard oldNews = (NewsCard) oldItem;
        NewsCard newNews = (NewsCard) newItem;
        // Any single differing field, such as a new read count, makes DiffUtil rebind that card;
        // old values must be non-null for equals.
        return oldNews.newsHeadline.equals(newNews.newsHeadline)
                && oldNews.news.equals(newNews.news)
                && oldNews.newsTime.equals(newNews.newsTime)
                && oldNews.newsImage.equals(newNews.newsImage)
                && oldNews.newsSourceLogo.equals(newNews.newsSourceLogo)
                && oldNews.newsReadNum.equals(newNews.newsReadNum)
                && oldNews.newsSourceName.equals(newNews.newsSourceName);
    }

}
