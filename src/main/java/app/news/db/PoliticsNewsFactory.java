/*
 * Supplies paged reads of politics_news rows as NewsListItem items: each create() call builds a
 * fresh PoliticsNewsMapper on the DAO's database that shares the stored query and watches
 * politics_news.
 */
package app.news.db;

import app.news.model.NewsListItem;

import androidx.paging.DataSource;
import androidx.room.RoomSQLiteQuery;

public class PoliticsNewsFactory extends DataSource.Factory<Integer, NewsListItem> {
    public final NewsDao dao;

    public final RoomSQLiteQuery query;

    public PoliticsNewsFactory(NewsDao dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public DataSource create() {
        return new PoliticsNewsMapper(this, dao.database, query, false, "politics_news");
    }
}
