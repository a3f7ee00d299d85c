/*
 * Maps each page of a Room query over the "health_news" table into NewsFeedItem objects for the
 * paging library. LimitOffsetDataSource runs the query with a limit and offset for each requested
 * page and passes the resulting cursor to convertRows. convertRows resolves every column index
 * once and then copies each row into a new item.
 */
package app.news.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.List;

import app.news.model.NewsFeedItem;

public class HealthNewsDataSource extends LimitOffsetDataSource<NewsFeedItem> {
    public HealthNewsDataSource(HealthNewsDataSourceFactory factory, RoomDatabase database, RoomSQLiteQuery query, boolean inTransaction, String... tables) {
        super(database, query, inTransaction, tables);
    }
    @Override
    public List<NewsFeedItem> convertRows(Cursor cursor) {
        // Indices are resolved by name before the loop, so a query missing any of these ten
        // columns throws here, before any row is read.
        final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int newsPageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "news_page");
        final int newsImageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "news_image");
        final int headlineIndex = CursorUtil.getColumnIndexOrThrow(cursor, "news_headline");
        final int newsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "news");
        final int timeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "news_time");
        final int categoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "news_category");
        final int sourceNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "news_source_name");
        final int sourceLogoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "news_source_logo");
        final int readNumIndex = CursorUtil.getColumnIndexOrThrow(cursor, "news_read_num");

        // Presized to the cursor's row count, which is the size of the one page being converted.
        final List<NewsFeedItem> items = new ArrayList<>(cursor.getCount());
        // The loop expects the cursor to start before its first row; a cursor with no rows returns
        // an empty list.
        while (cursor.moveToNext()) {
            final NewsFeedItem item = new NewsFeedItem();
            // id is the only column read as an int; the others are read as strings.
            item.id = cursor.getInt(idIndex);
            item.newsPage = cursor.getString(newsPageIndex);
            item.newsImage = cursor.getString(newsImageIndex);
            item.newsHeadline = cursor.getString(headlineIndex);
            item.news = cursor.getString(newsIndex);
            item.newsTime = cursor.getString(timeIndex);
            item.newsCategory = cursor.getString(categoryIndex);
            item.newsSourceName = cursor.getString(sourceNameIndex);
            item.newsSourceLogo = cursor.getString(sourceLogoIndex);
            item.newsReadNum = cursor.getString(readNumIndex);
            items.add(item);
        }
        return items;
    }
}
