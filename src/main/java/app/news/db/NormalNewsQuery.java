/*
 * Runs a stored Room query on the DAO's database each time call() is invoked and returns every
 * resulting row as a List of SponsoredNews, typed only as Object because the Callable is raw. The
 * cursor is opened, each row is copied into a new SponsoredNews, including the integer news_ads
 * flag converted to a boolean, and the cursor is closed in a finally block. The query object stays
 * with the callable for its whole life, so call() may run any number of times. It is released only
 * from finalize.
 */
package app.news.db;

import android.database.Cursor;

import app.news.model.SponsoredNews;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class NormalNewsQuery implements Callable {
    /**
     * Provides the database that each call() queries.
     */
    public final NewsDao dao;

    /**
     * This callable holds the query until finalize. release() gives it back to Room's shared pool,
     * where it may be reused for a different query, so it must not be released while call() can
     * still run.
     */
    public final RoomSQLiteQuery query;

    public NormalNewsQuery(NewsDao dao, RoomSQLiteQuery query) {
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
            // Positions are resolved by name once, before the loop. A missing column throws here,
            // and the finally block still closes the cursor.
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
            final int _cursorIndexOfNewsAds = CursorUtil.getColumnIndexOrThrow(cursor, "news_ads");
            final List<SponsoredNews> _result = new ArrayList<SponsoredNews>(cursor.getCount());
            while (cursor.moveToNext()) {
                final SponsoredNews _item;
                _item = new SponsoredNews();
                final int _tmpId;
                // getInt returns 0 for a NULL id, and getString returns null for NULL text, so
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
                final boolean _tmpNewsAds;
                final int _tmp;
                // Any nonzero integer maps to true, and 0 or NULL (read as 0) maps to false. For
                // example, the 1 that NormalNewsInsertAdapter stores for true comes back as true.
                _tmp = cursor.getInt(_cursorIndexOfNewsAds);
                _tmpNewsAds = _tmp != 0;
                _item.newsAds = _tmpNewsAds;
                _result.add(_item);
            }
            return _result;
        } finally {
            // This runs whether mapping returns or throws, so this method never leaves its cursor
            // open.
            cursor.close();
        }
    }
}
