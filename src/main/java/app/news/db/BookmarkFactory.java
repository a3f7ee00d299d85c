/*
 * Paging factory that builds a new bookmark data source from the stored query each time create is
 * called. Watching the bookmark table means writes there invalidate the current source.
 */
package app.news.db;

import androidx.paging.DataSource;
import androidx.room.RoomSQLiteQuery;

import app.news.model.NewsArticle;

@SuppressWarnings({"rawtypes", "unchecked"})
public class BookmarkFactory extends DataSource.Factory<Integer, NewsArticle> {

	public final NewsDao dao;
	public final RoomSQLiteQuery query;

	public BookmarkFactory(NewsDao dao, RoomSQLiteQuery query) {
		this.dao = dao;
		this.query = query;
	}

	@Override
	public DataSource<Integer, NewsArticle> create() {
		return new BookmarkCursorMapper(this, dao.database, query, false, "bookmark");
	}
}
