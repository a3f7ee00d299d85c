/*
 * Tells DiffUtil how to compare bookmarked NewsArticle rows. Two rows are the same item when their
 * ids match, and they have the same content when headline, body and time are all equal.
 */
package app.news.list;

import androidx.recyclerview.widget.DiffUtil;

import app.news.model.NewsArticle;

public final class ArticleDiffCallback extends DiffUtil.ItemCallback<NewsArticle> {
    @Override
    public boolean areContentsTheSame(NewsArticle oldItem,
                     NewsArticle newItem) {
        // Only these three fields count, so a change to image, source or page alone does not
        // rebind the row.
        return oldItem.newsHeadline.equals(newItem.newsHeadline) &&
                oldItem.news.equals(newItem.news) &&
                oldItem.newsTime.equals(newItem.newsTime);
    }

    @Override
    public boolean areItemsTheSame(NewsArticle oldItem, NewsArticle newItem) {
        return oldItem.id == newItem.id;
    }
}
