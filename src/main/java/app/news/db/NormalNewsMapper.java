/*
 * Turns each page of a Room query over normal_news into SponsoredNews objects for the Paging
 * library. LimitOffsetDataSource runs the stored query with a limit and offset for each page and
 * passes the cursor to convertRows. convertRows copies eleven named columns, including the integer
 * news_ads flag, into one new SponsoredNews per row. Writes to the tables given to the constructor
 * invalidate this source, and the Paging library then asks the factory for a fresh one.
 */
package app.news.db;

import android.database.Cursor;

import app.news.model.SponsoredNews;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.List;

public class NormalNewsMapper extends LimitOffsetDataSource<SponsoredNews> {
    /**
     * The database, query, transaction flag and table names go to the base class. The listed
     * tables decide which writes invalidate this source.
     */
    public NormalNewsMapper(NormalNewsFactory normalNewsFactory, RoomDatabase roomDatabase, RoomSQLiteQuery query, boolean inTransaction, String... tableNames) {
        super(roomDatabase, query, inTransaction, tableNames);
    }

    @Override
    public List<SponsoredNews> convertRows(Cursor cursor) {
        // Each column's position is found by name once per page, so column order in the query does
        // not matter. A column missing from the result throws here before any row is mapped.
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
        // The list is presized to the cursor's row count, and an empty page yields an empty list.
        final List<SponsoredNews> _result = new ArrayList<SponsoredNews>(cursor.getCount());
        // The loop starts from the cursor's current position, which must be before the first row.
        // Closing the cursor is left to the caller.
        while(cursor.moveToNext()) {
            final SponsoredNews _item;
            _item = new SponsoredNews();
            final int _tmpId;
            // A NULL id becomes 0 via getInt, and NULL text becomes a null String via getString.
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
            // news_ads is stored as an integer. Any nonzero value becomes true, while 0 or NULL
            // (which reads as 0) becomes false, so the 1 written by NormalNewsInsertAdapter for
            // true reads back as true.
            _tmp = cursor.getInt(_cursorIndexOfNewsAds);
            _tmpNewsAds = _tmp != 0;
            _item.newsAds = _tmpNewsAds;
            _result.add(_item);
        }
        return _result;
    }
}
