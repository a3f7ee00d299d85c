/*
 * DiffUtil callback for NewsListItem rows. Items match by id, and contents match only when
 * headline, body, time, image, source logo, read count and source name are all equal.
 */
package app.news.list;

import androidx.recyclerview.widget.DiffUtil;

import app.news.model.NewsListItem;

public final class NewsDiffCallback2 extends DiffUtil.ItemCallback<NewsListItem> {

    @Override
    public boolean areItemsTheSame(NewsListItem oldItem, NewsListItem newItem) {
        return oldItem.id == newItem.id;
    }

    @Override
    public boolean areContentsTheSame(NewsListItem oldItem, NewsListItem newItem) {
        // A change in read count alone is enough to rebind a row, because every shown field is
        // compared here.
        return oldItem.newsHeadline.equals(newItem.newsHeadline) &&
                oldItem.news.equals(newItem.news) && oldItem.newsTime.equals(newItem.newsTime) &&
                oldItem.newsImage.equals(newItem.newsImage) && oldItem.newsSourceLogo.equals(newItem.newsSourceLogo)
                && oldItem.newsReadNum.equals(newItem.newsReadNum) && oldItem.newsSourceName.equals(newItem.newsSourceName);
    }
}
