/*
 * Turns each page of a Room query over sport_news into NewsRow objects for the Paging library.
 * LimitOffsetDataSource runs the stored query with a limit and offset per page and passes the
 * resulting cursor to convertRows. convertRows copies ten named columns into one new NewsRow per
 * row. Writes to the tables named in the constructor invalidate this source, and the Paging
 * library then requests a new one from the factory.
 */
package app.news.db;

import android.database.Cursor;

import app.news.model.NewsRow;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.List;

public class SportNewsMapper extends LimitOffsetDataSource<NewsRow> {
    /**
     * The database, query, transaction flag and table names go to the base class. The listed
     * tables decide which changes invalidate this source.
     */
    public SportNewsMapper(SportNewsFactory sportNewsFactory, RoomDatabase roomDatabase, RoomSQLiteQuery query, boolean inTransaction, String... tableNames) {
        super(roomDatabase, query, inTransaction, tableNames);
    }

    @Override
    public List<NewsRow> convertRows(Cursor cursor) {
        // Positions are looked up by name once per page rather than per row, so column order in
        // the query is free. A missing column throws here before any row is read.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int _cursorIndexOfNewsPage = CursorUtil.getColumnIndexOrThrow(cursor, "news_page");
        final int _cursorIndexOfNewsImage = CursorUtil.getColumnIndexOrThrow(cursor, "news_image");
        final int _cursorIndexOfNewsHeadline = CursorUtil.getColumnIndexOrThrow(cursor, "news_headline");
        final int _cursorIndexOfNews = CursorUtil.getColumnIndexOrThrow(cursor, "news");
        final int _cursorIndexOfNewsTime = CursorUtil.getColumnIndexOrThrow(cursor, "news_time");
        final int _cursorIndexOfNewsCategory = CursorUtil.getColumnIndexOrThrow(cursor, "news_category");
        final int _cursorIndexOfNewsSourceName = CursorUtil.getColumnIndexOrThrow(cursor, "news_source_name");
        final int _cursorIndexOfNewsSourceLogo = CursorUtil.getColumnIndexOrThrow(cursor, "news_source_logo");
        final int _cursorIndexOfNewsReadNum = CursorUtil.getColumnIndexOrThrow(cursor, "news_read_num");
        // The list is presized to the row count, so it never regrows. An empty page yields an
        // empty list.
        final List<NewsRow> _result = new ArrayList<NewsRow>(cursor.getCount());
        // The loop starts from the cursor's current position, which must be before the first row.
        // Closing the cursor is left to the caller.
        while(cursor.moveToNext()) {
            final NewsRow _item;
            _item = new NewsRow();
            final int _tmpId;
            // A NULL id reads as 0 via getInt, and NULL text reads as null via getString, so
            // String fields may be null.
            _tmpId = cursor.getInt(_cursorIndexOfId);
            _item.id = _tmpId;
            final String _tmpNewsPage;
            _tmpNewsPage = cursor.getString(_cursorIndexOfNewsPage);
            _item.newsPage = _tmpNewsPage;
            final String _tmpNewsImage;
            _tmpNewsImage = cursor.getString(_cursorIndexOfNewsImage);
            _item.newsImage = _tmpNewsImage;
            final String _tmpNewsHeadline;
            _tmpNewsHeadline = cursor.getString(_cursorIndexOfNewsHeadline);
            _item.newsHeadline = _tmpNewsHeadline;
            final String _tmpNews;
            _tmpNews = cursor.getString(_cursorIndexOfNews);
            _item.news = _tmpNews;
            final String _tmpNewsTime;
            _tmpNewsTime = cursor.getString(_cursorIndexOfNewsTime);
            _item.newsTime = _tmpNewsTime;
            final String _tmpNewsCategory;
            _tmpNewsCategory = cursor.getString(_cursorIndexOfNewsCategory);
            _item.newsCategory = _tmpNewsCategory;
            final String _tmpNewsSourceName;
            _tmpNewsSourceName = cursor.getString(_cursorIndexOfNewsSourceName);
            _item.newsSourceName = _tmpNewsSourceName;
            final String _tmpNewsSourceLogo;
            _tmpNewsSourceLogo = cursor.getString(_cursorIndexOfNewsSourceLogo);
            _item.newsSourceLogo = _tmpNewsSourceLogo;
            final String _tmpNewsReadNum;
            _tmpNewsReadNum = cursor.getString(_cursorIndexOfNewsReadNum);
            _item.newsReadNum = _tmpNewsReadNum;
            _result.add(_item);
        }
        return _result;
    }
}
