package app.news.list;

import app.news.model.NewsRow;

/**
 * Diff rules for NewsRow lists: identity is decided by newsId, and content by the shown text,
 * image and count fields.
 */
public final class NewsDiffCallback3 extends b.u.a.t.c_2<NewsRow> {
    // the news compared are the same, check newsHeadline
    // if the check passes compare others fields
    @Override
    public boolean a(NewsRow oldItem, NewsRow newItem) {
        // Every field compared here must be non-null on both rows, since equals is called on the
        // old item's value.
        return oldItem.newsHeadline.equals(newItem.newsHeadline) &&
                oldItem.mainNews.equals(newItem.mainNews) &&
                oldItem.newsTime.equals(newItem.newsTime) &&
                oldItem.imageUrl.equals(newItem.imageUrl) &&
                oldItem.sourceLogo.equals(newItem.sourceLogo) &&
                oldItem.readCount.equals(newItem.readCount) &&
                oldItem.sourceName.equals(newItem.sourceName);
    }

    // compare if the news are the same
    @Override
    public boolean b(NewsRow oldItem, NewsRow newItem) {
        return oldItem.newsId == newItem.newsId;
    }
}
