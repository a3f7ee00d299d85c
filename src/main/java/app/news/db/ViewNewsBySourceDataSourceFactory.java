/*
 * Creates a new ViewNewsBySourceDataSource for each paging request, sharing the DAO's database and
 * one prepared query, with invalidation tied to the "viewNewsBySource" name.
 */
package app.news.db;

import androidx.paging.DataSource;
import androidx.room.RoomSQLiteQuery;

import app.news.model.NewsBrief;

public class ViewNewsBySourceDataSourceFactory extends DataSource.Factory<Integer, NewsBrief> {
    public final NewsDao dao;
    public final RoomSQLiteQuery query;

    public ViewNewsBySourceDataSourceFactory(NewsDao dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }
    @Override
    public DataSource<Integer, NewsBrief> create() {
        return new ViewNewsBySourceDataSource(this, dao.database, query, false, "viewNewsBySource");
    }
}
