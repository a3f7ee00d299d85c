package app.news.list;

import androidx.recyclerview.widget.DiffUtil;

import app.news.model.NewsRow;

/**
 * Diff rules for NewsRow lists: identity is decided by id, and content by the shown text,
 * image and count fields.
 */
public final class NewsDiffCallback3 extends DiffUtil.ItemCallback<NewsRow> {
    // the news compared are the same, check newsHeadline
    // if the check passes compare others fields
    @Override
    public boolean areContentsTheSame(NewsRow oldItem, NewsRow newItem) {
        // Every field compared here must be non-null on both rows, since equals is called on the
        // old item's value.
        return oldItem.newsHeadline.equals(newItem.newsHeadline) &&
                oldItem.news.equals(newItem.news) &&
                oldItem.newsTime.equals(newItem.newsTime) &&
                oldItem.newsImage.equals(newItem.newsImage) &&
                oldItem.newsSourceLogo.equals(newItem.newsSourceLogo) &&
                oldItem.newsReadNum.equals(newItem.newsReadNum) &&
                oldItem.newsSourceName.equals(newItem.newsSourceName);
    }

    // compare if the news are the same
    @Override
    public boolean areItemsTheSame(NewsRow oldItem, NewsRow newItem) {
        return oldItem.id == newItem.id;
    }
}
