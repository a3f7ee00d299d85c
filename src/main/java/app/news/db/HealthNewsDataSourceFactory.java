/*
 * Gives the paging library a fresh HealthNewsDataSource on every create call, each reusing the
 * DAO's database and the same prepared query, with invalidation tied to the "health_news" table.
 */
package app.news.db;

import androidx.paging.DataSource;
import androidx.room.RoomSQLiteQuery;

import app.news.model.NewsFeedItem;

public class HealthNewsDataSourceFactory extends DataSource.Factory<Integer, NewsFeedItem> {
    public final NewsDao dao;
    public final RoomSQLiteQuery query;

    public HealthNewsDataSourceFactory(NewsDao dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }
    @Override
    public DataSource<Integer, NewsFeedItem> create() {
        return new HealthNewsDataSource(this, dao.database, query, false, "health_news");
    }
}
