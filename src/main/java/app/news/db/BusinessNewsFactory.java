/*
 * Supplies paged reads of business_news rows as NewsCard items: each create() call builds a fresh
 * BusinessNewsMapper over the DAO's database that shares the stored query and watches only
 * business_news.
 */
package app.news.db;

import app.news.model.NewsCard;

import androidx.paging.DataSource;
import androidx.room.RoomSQLiteQuery;

public class BusinessNewsFactory extends DataSource.Factory<Integer, NewsCard> {
    public final NewsDao dao;

    public final RoomSQLiteQuery query;

    public BusinessNewsFactory(NewsDao dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public DataSource create() {
        return new BusinessNewsMapper(this, dao.database, query, false, "business_news");
    }
}
