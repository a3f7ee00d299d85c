package app.news.db;

import app.news.model.NewsEntry;

import b.s.j_2;
import b.v.t;

/**
 * Paged source factory for social_news, keyed by Integer position.
 */
public class SocialNewsFactory extends j_2.a_2<Integer, NewsEntry> {
    public final NewsDao database;

    public final t query;

    public SocialNewsFactory(NewsDao database, t query) {
        this.database = database;
        this.query = query;
    }

    @Override
    public j_2 a() {
        // Each call builds a new mapper bound to the social_news table.
        return new SocialNewsMapper(this, database.__db, query, false, "social_news");
    }
}
