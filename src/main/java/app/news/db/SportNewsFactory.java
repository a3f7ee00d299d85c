/*
 * Supplies paged reads of sport_news rows as NewsRow items: each create() call builds a fresh
 * SportNewsMapper on the DAO's database that shares the stored query and watches sport_news.
 */
package app.news.db;

import app.news.model.NewsRow;

import androidx.paging.DataSource;
import androidx.room.RoomSQLiteQuery;

public class SportNewsFactory extends DataSource.Factory<Integer, NewsRow> {
    public final NewsDao dao;

    public final RoomSQLiteQuery query;

    public SportNewsFactory(NewsDao dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public DataSource create() {
        return new SportNewsMapper(this, dao.database, query, false, "sport_news");
    }
}
