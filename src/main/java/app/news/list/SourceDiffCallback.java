package app.news.list;

import app.news.model.NewsSource;

/**
 * Rows match by id; a row is redrawn only when its name or logo changed. Changes to the website
 * alone are not seen.
 */
public final class SourceDiffCallback extends b.u.a.t.c_2<NewsSource> {
    @Override
    public boolean b(NewsSource oldItem, NewsSource newItem) {
        return oldItem.id == newItem.id;
    }

    @Override
    public boolean a(NewsSource oldItem, NewsSource newItem) {
        return oldItem.sourceName.equals(newItem.sourceName) &&
                oldItem.sourceLogo.equals(newItem.sourceLogo);
    }
}
