/*
 * DiffUtil item callback for NewsFeedItem objects. It is declared with the raw type, so each
 * method casts both arguments. Two items are the same item when their ids match, and an unchanged
 * one only when all seven displayed fields are equal.
 */
package app.news.list;

import androidx.recyclerview.widget.DiffUtil;

import app.news.model.NewsFeedItem;

public final class NewsListDiffCallback extends DiffUtil.ItemCallback {

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        NewsFeedItem first = (NewsFeedItem) oldItem;
        NewsFeedItem second = (NewsFeedItem) newItem;


        // equals is called on the old item's fields, so each of those seven fields must be
        // non-null.
        return (
        first.newsHeadline.equals(second.newsHeadline)
                && first.news.equals(second.news)
                && first.newsTime.equals(second.newsTime)
                && first.newsImage.equals(second.newsImage)
                && first.newsSourceLogo.equals(second.newsSourceLogo)
                && first.newsReadNum.equals(second.newsReadNum)
                && first.newsSourceName.equals(second.newsSourceName));
    }

    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        NewsFeedItem first = (NewsFeedItem) oldItem;
        NewsFeedItem second = (NewsFeedItem) newItem;


        // Items with the same id are treated as the same row even if their text changed;
        // areContentsTheSame then decides whether that row is rebound.
        return first.id == second.id;
    }
}
