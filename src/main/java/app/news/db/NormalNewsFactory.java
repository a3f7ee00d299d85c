/*
 * Supplies paged reads of normal_news rows as SponsoredNews items: each create() call builds a
 * fresh NormalNewsMapper on the DAO's database that shares the stored query and watches
 * normal_news for changes.
 */
package app.news.db;

import app.news.model.SponsoredNews;

import androidx.paging.DataSource;
import androidx.room.RoomSQLiteQuery;

public class NormalNewsFactory extends DataSource.Factory<Integer, SponsoredNews> {
    public final NewsDao dao;

    public final RoomSQLiteQuery query;

    public NormalNewsFactory(NewsDao dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public DataSource create() {
        return new NormalNewsMapper(this, dao.database, query, false, "normal_news");
    }
}
