package app.news.db;

import app.news.model.SponsoredNews;

import b.s.j_2;
import b.v.t;

/**
 * Creates a paged source over normal_news for one fixed query, keyed by Integer position.
 */
public class NormalNewsFactory extends j_2.a_2<Integer, SponsoredNews> {
    public final NewsDao database;

    public final t query;

    public NormalNewsFactory(NewsDao databaseRoom, t query) {
        this.database = databaseRoom;
        this.query = query;
    }

    @Override
    public j_2 a() {
        // A new mapper on each call, so each invalidation of normal_news gets a fresh source.
        return new NormalNewsMapper(this, database.__db, query, false, "normal_news");
    }
}
