package app.news.db;

import androidx.paging.DataSource;
import androidx.room.RoomSQLiteQuery;

import app.news.model.NewsBrief;

/**
 * Creates a new ViewNewsBySourceDataSource for each paging generation, all sharing one stored
 * query.
 */
public class ViewNewsBySourceDataSourceFactory extends DataSource.Factory<Integer, NewsBrief> {
    public final NewsDao newsRepository;
    public final RoomSQLiteQuery database;

    public ViewNewsBySourceDataSourceFactory(NewsDao newsRepository, RoomSQLiteQuery database) {
        this.newsRepository = newsRepository;
        this.database = database;
    }
    @Override
    public DataSource<Integer, NewsBrief> create() {
        // Invalidation is tied to the "viewNewsBySource" table name. Reads run outside a
        // transaction.
        return new ViewNewsBySourceDataSource(this, newsRepository.database, database, false, "viewNewsBySource");
    }
}
