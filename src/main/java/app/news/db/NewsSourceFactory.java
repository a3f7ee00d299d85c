/*
 * Paging factory that builds a new data source over the stored query each time create is called.
 * The data source watches news_source, so writes there invalidate it.
 */
package app.news.db;

import androidx.paging.DataSource;
import androidx.room.RoomSQLiteQuery;

import app.news.model.NewsSource;

@SuppressWarnings({"rawtypes", "unchecked"})
public class NewsSourceFactory extends DataSource.Factory<Integer, NewsSource> {

	public final NewsDao dao;
	public final RoomSQLiteQuery query;

	public NewsSourceFactory(NewsDao dao, RoomSQLiteQuery query) {
		this.dao = dao;
		this.query = query;
	}

	@Override
	public DataSource<Integer, NewsSource> create() {
		return new NewsSourceDataSource(this, dao.database, query, false, "news_source");
	}
}
