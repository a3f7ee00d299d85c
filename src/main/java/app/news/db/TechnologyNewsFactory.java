package app.news.db;

import app.news.model.NewsTile;

import b.s.j_2;
import b.v.t;

/**
 * Paged source factory for technology_news, keyed by Integer position.
 */
public class TechnologyNewsFactory extends j_2.a_2<Integer, NewsTile> {
    public final NewsDao database;

    public final t query;

    public TechnologyNewsFactory(NewsDao database, t query) {
        this.database = database;
        this.query = query;
    }

    @Override
    public j_2 a() {
        // Each call builds a fresh mapper tied to the technology_news table.
        return new TechnologyNewsMapper(this, database.__db, query, false, "technology_news");
    }
}
