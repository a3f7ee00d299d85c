package app.news.db;

import app.news.model.NewsListItem;

import b.s.j_2;
import b.v.t;

/**
 * Paged source factory for politics_news, keyed by Integer position.
 */
public class PoliticsNewsFactory extends j_2.a_2<Integer, NewsListItem> {
    public final NewsDao database;

    public final t query;

    public PoliticsNewsFactory(NewsDao database, t query) {
        this.database = database;
        this.query = query;
    }

    @Override
    public j_2 a() {
        // Every call builds a fresh mapper tied to politics_news.
        return new PoliticsNewsMapper(this, database.__db, query, false, "politics_news");
    }
}
