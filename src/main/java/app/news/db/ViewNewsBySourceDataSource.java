/*
 * Maps each page of a Room query on "viewNewsBySource" into NewsBrief objects for paging.
 * LimitOffsetDataSource loads one page by limit and offset and passes its cursor to convertRows.
 * convertRows reads the same ten columns as the health news source, resolving each index once and
 * filling one NewsBrief per row.
 */
package app.news.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.List;

import app.news.model.NewsBrief;

public class ViewNewsBySourceDataSource extends LimitOffsetDataSource<NewsBrief> {
    public ViewNewsBySourceDataSource(ViewNewsBySourceDataSourceFactory factory, RoomDatabase database, RoomSQLiteQuery query, boolean inTransaction, String... tables) {
        super(database, query, inTransaction, tables);
    }
    @Override
    public List<NewsBrief> convertRows(Cursor cursor) {
        // Looking up every index before iterating makes a missing column fail immediately, not
        // midway through the page.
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

        // Initial capacity equals the page's row count.
        final List<NewsBrief> items = new ArrayList<>(cursor.getCount());
        // The cursor has to start before its first row; an empty page gives an empty list.
        while (cursor.moveToNext()) {
            final NewsBrief item = new NewsBrief();
            // Only id is read as an int; the remaining nine fields are copied as strings.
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
