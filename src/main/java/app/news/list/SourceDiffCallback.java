/*
 * DiffUtil callback for NewsSource rows: items match by id, and contents match when both source
 * name and logo are equal.
 */
package app.news.list;

import androidx.recyclerview.widget.DiffUtil;

import app.news.model.NewsSource;

public final class SourceDiffCallback extends DiffUtil.ItemCallback<NewsSource> {
    @Override
    public boolean areItemsTheSame(NewsSource oldItem, NewsSource newItem) {
        return oldItem.id == newItem.id;
    }

    @Override
    public boolean areContentsTheSame(NewsSource oldItem, NewsSource newItem) {
        // The website field is not compared, so a change to it alone does not rebind the row.
        return oldItem.sourceName.equals(newItem.sourceName) &&
                oldItem.sourceLogo.equals(newItem.sourceLogo);
    }
}
