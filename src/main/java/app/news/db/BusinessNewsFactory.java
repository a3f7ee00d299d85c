package app.news.db;

import app.news.model.NewsCard;

import b.s.j_2;
import b.v.t;

/**
 * Paged source factory for business_news, keyed by Integer position.
 */
public class BusinessNewsFactory extends j_2.a_2<Integer, NewsCard> {
    public final NewsDao database;

    public final t query;

    public BusinessNewsFactory(NewsDao database, t query) {
        this.database = database;
        this.query = query;
    }

    @Override
    public j_2 a() {
        // A new mapper is built on every call and bound to business_news.
        return new BusinessNewsMapper(this, database.__db, query, false, "business_news");
    }
}
