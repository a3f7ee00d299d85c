/*
 * Runs a stored Room query against the DAO's database each time call() is invoked and returns all
 * resulting rows as a List of NewsRow, typed only as Object because the Callable is raw. The
 * cursor is opened, every row is copied column by column into a new NewsRow, and the cursor is
 * closed in a finally block even if mapping throws. The query object is held for the callable's
 * whole life, so call() can run more than once. It is released only from finalize.
 */
package app.news.db;

import android.database.Cursor;

import app.news.model.NewsRow;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class SportNewsQuery implements Callable {
    /**
     * Provides the database that each call() runs against.
     */
    public final NewsDao dao;

    /**
     * This callable holds the query until finalize. release() hands it back to Room's shared pool,
     * where another query may reuse it, so it must not be released while call() can still run.
     */
    public final RoomSQLiteQuery query;

    public SportNewsQuery(NewsDao dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    // Releases the query once this callable is collected
    @Override
    public void finalize() {
        query.release();
    }
    @Override
    public Object call() {
        final Cursor cursor = DBUtil.query(dao.database, query, false);
        try {
            // Indices are resolved by name once, before the loop. A column missing from the result
            // throws here, and the finally block still closes the cursor.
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
            final List<NewsRow> _result = new ArrayList<NewsRow>(cursor.getCount());
            while (cursor.moveToNext()) {
                final NewsRow _item;
                _item = new NewsRow();
                final int _tmpId;
                // getInt yields 0 for a NULL id, and getString yields null for NULL text, so every
                // String field may be null.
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
        } finally {
            // This runs on both return and exception, so the cursor opened here is never left open
            // by this method.
            cursor.close();
        }
    }
}
