/*
 * Tells DiffUtil how to compare NewsCard rows. Two cards are the same item when their ids match,
 * and a row is rebound only when one of seven displayed text fields changes.
 */
package app.news.list;

import androidx.recyclerview.widget.DiffUtil;

import app.news.model.NewsCard;

public final class NewsCardDiffCallback extends DiffUtil.ItemCallback {

    // same item when the ids match
    @Override
    public boolean areItemsTheSame(Object itemOne, Object itemTwo) {
        NewsCard oldItem = (NewsCard) itemOne;
        NewsCard newItem =  (NewsCard) itemTwo;
        return oldItem.id == newItem.id;
    }

    // same contents when every shown field matches
    @Override
    public boolean areContentsTheSame(Object itemOne, Object itemTwo) {
        NewsCard oldItem = (NewsCard) itemOne;
        NewsCard newItem =  (NewsCard) itemTwo;
        // Example: two cards with the same id and headline but a different newsReadNum give false,
        // so that row is rebound with the new count.
        return oldItem.newsHeadline.equals(newItem.newsHeadline) &&
        oldItem.news.equals(newItem.news) &&
        oldItem.newsTime.equals(newItem.newsTime) &&
        oldItem.newsImage.equals(newItem.newsImage) &&
        oldItem.newsSourceLogo.equals(newItem.newsSourceLogo) &&
        oldItem.newsReadNum.equals(newItem.newsReadNum) &&
        oldItem.newsSourceName.equals(newItem.newsSourceName);
    }
}
