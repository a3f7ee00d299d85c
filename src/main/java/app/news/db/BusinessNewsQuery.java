/*
 * Runs a stored Room query against the DAO's database each time call() is invoked and returns all
 * resulting rows as a List of NewsCard, typed only as Object because the Callable is raw. The
 * cursor is opened, each row is copied column by column into a new NewsCard, and the cursor is
 * closed in a finally block even if mapping throws. The query object is held for the whole life of
 * the callable, so call() can run repeatedly. It is handed back through release() only from
 * finalize.
 */
package app.news.db;

import android.database.Cursor;

import app.news.model.NewsCard;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class BusinessNewsQuery implements Callable {
    /**
     * Provides the database that every call() runs against.
     */
    public final NewsDao dao;

    /**
     * This callable holds the query until finalize. release() returns it to Room's shared pool,
     * where it can be reused for another query, so it must stay unreleased while call() may still
     * run.
     */
    public final RoomSQLiteQuery query;

    public BusinessNewsQuery(NewsDao dao, RoomSQLiteQuery query) {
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
            // Indices are resolved by name once, before the loop. If a column is absent from the
            // result this throws, and the finally block still closes the cursor.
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
            final List<NewsCard> _result = new ArrayList<NewsCard>(cursor.getCount());
            while (cursor.moveToNext()) {
                final NewsCard _item;
                _item = new NewsCard();
                final int _tmpId;
                // getInt yields 0 for a NULL id, while getString returns null for NULL text, so
                // every String field may be null.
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
            // This runs on both normal return and exception, so the cursor opened by this method
            // is never left open.
            cursor.close();
        }
    }
}
