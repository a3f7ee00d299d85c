package app.news.db;

import app.news.model.NewsCard;

import androidx.paging.DataSource;
import androidx.room.RoomSQLiteQuery;

/**
 * Paged source factory for business_news, keyed by Integer position.
 */
public class BusinessNewsFactory extends DataSource.Factory<Integer, NewsCard> {
    public final NewsDao database;

    public final RoomSQLiteQuery query;

    public BusinessNewsFactory(NewsDao database, RoomSQLiteQuery query) {
        this.database = database;
        this.query = query;
    }

    @Override
    public DataSource create() {
        // A new mapper is built on every call and bound to business_news.
        return new BusinessNewsMapper(this, database.database, query, false, "business_news");
    }
}
