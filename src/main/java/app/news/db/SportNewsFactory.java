package app.news.db;

import app.news.model.NewsRow;

import b.s.j_2;
import b.v.t;

/**
 * Paged source factory for sport_news, keyed by Integer position.
 */
public class SportNewsFactory extends j_2.a_2<Integer, NewsRow> {
    public final NewsDao database;

    public final t query;

    public SportNewsFactory(NewsDao database, t query) {
        this.database = database;
        this.query = query;
    }

    @Override
    public j_2 a() {
        // Each call builds a new mapper bound to the sport_news table.
        return new SportNewsMapper(this, database.__db, query, false, "sport_news");
    }
}
