package app.news.db;

import app.news.model.NewsTile;

import androidx.paging.DataSource;
import androidx.room.RoomSQLiteQuery;

/**
 * Paged source factory for technology_news, keyed by Integer position.
 */
public class TechnologyNewsFactory extends DataSource.Factory<Integer, NewsTile> {
    public final NewsDao database;

    public final RoomSQLiteQuery query;

    public TechnologyNewsFactory(NewsDao database, RoomSQLiteQuery query) {
        this.database = database;
        this.query = query;
    }

    @Override
    public DataSource create() {
        // Each call builds a fresh mapper tied to the technology_news table.
        return new TechnologyNewsMapper(this, database.database, query, false, "technology_news");
    }
}
