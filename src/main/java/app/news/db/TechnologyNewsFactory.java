/*
 * Supplies paged reads of technology_news rows as NewsTile items: each create() call builds a
 * fresh TechnologyNewsMapper over the DAO's database that shares the stored query and watches
 * technology_news.
 */
package app.news.db;

import app.news.model.NewsTile;

import androidx.paging.DataSource;
import androidx.room.RoomSQLiteQuery;

public class TechnologyNewsFactory extends DataSource.Factory<Integer, NewsTile> {
    public final NewsDao dao;

    public final RoomSQLiteQuery query;

    public TechnologyNewsFactory(NewsDao dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public DataSource create() {
        return new TechnologyNewsMapper(this, dao.database, query, false, "technology_news");
    }
}
