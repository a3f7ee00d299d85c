/*
 * Compares NewsEntry items for DiffUtil: the same id means the same item, and the contents match
 * only when seven displayed fields are equal.
 */
package app.news.list;

import androidx.recyclerview.widget.DiffUtil;

import app.news.model.NewsEntry;

public final class SlideDiffCallback extends DiffUtil.ItemCallback {
    @Override
    public boolean areItemsTheSame(Object itemOne, Object itemTwo) {
        NewsEntry oldItem = (NewsEntry) itemOne;
        NewsEntry newItem =  (NewsEntry) itemTwo;
        return oldItem.id == newItem.id;
    }

    @Override
    public boolean areContentsTheSame(Object itemOne, Object itemTwo) {
        NewsEntry oldItem = (NewsEntry) itemOne;
        NewsEntry newItem =  (NewsEntry) itemTwo;
        // Example: an entry with an unchanged id but a new newsTime gives true and then false
        // here, so it is rebound in place, not moved.
        return oldItem.newsHeadline.equals(newItem.newsHeadline) &&
                oldItem.news.equals(newItem.news) &&
                oldItem.newsTime.equals(newItem.newsTime) &&
                oldItem.newsImage.equals(newItem.newsImage) &&
                oldItem.newsSourceLogo.equals(newItem.newsSourceLogo) &&
                oldItem.newsReadNum.equals(newItem.newsReadNum) &&
                oldItem.newsSourceName.equals(newItem.newsSourceName);
    }
}
