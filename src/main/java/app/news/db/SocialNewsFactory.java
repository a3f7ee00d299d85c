/*
 * Supplies paged reads of social_news rows as NewsEntry items: each create() call builds a fresh
 * SocialNewsMapper over the DAO's database that shares the stored query and watches only
 * social_news.
 */
package app.news.db;

import app.news.model.NewsEntry;

import androidx.paging.DataSource;
import androidx.room.RoomSQLiteQuery;

public class SocialNewsFactory extends DataSource.Factory<Integer, NewsEntry> {
    public final NewsDao dao;

    public final RoomSQLiteQuery query;

    public SocialNewsFactory(NewsDao dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public DataSource create() {
        return new SocialNewsMapper(this, dao.database, query, false, "social_news");
    }
}
