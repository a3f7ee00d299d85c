package app.news.db;

import android.database.Cursor;

import app.news.model.NewsCard;

import b.v.c.b_2;
import b.v.t;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Runs the business_news query once and returns every row as a NewsCard list.
 */
public class BusinessNewsQuery implements Callable {
    public final NewsDao database;

    public final t query;

    public BusinessNewsQuery(NewsDao database, t query) {
        this.database = database;
        this.query = query;
    }

    // Releases the query once this callable is collected
    @Override
    public void finalize() {
        query.b();
    }
    @Override
    public Object call() {
        // Each call opens its own cursor, which is closed in the finally block.
        final Cursor cursor = b_2.a(database.__db, query, false);
        try {
            // Name-based lookups, so every listed column must be present in the result.
            final int _cursorIndexOfId = a.a.a.a.c_2.a(cursor, "id");
            final int _cursorIndexOfNewsPage = a.a.a.a.c_2.a(cursor, "news_page");
            final int _cursorIndexOfNewsImage = a.a.a.a.c_2.a(cursor, "news_image");
            final int _cursorIndexOfNewsHeadline = a.a.a.a.c_2.a(cursor, "news_headline");
            final int _cursorIndexOfNews = a.a.a.a.c_2.a(cursor, "news");
            final int _cursorIndexOfNewsTime = a.a.a.a.c_2.a(cursor, "news_time");
            final int _cursorIndexOfNewsCategory = a.a.a.a.c_2.a(cursor, "news_category");
            final int _cursorIndexOfNewsSourceName = a.a.a.a.c_2.a(cursor, "news_source_name");
            final int _cursorIndexOfNewsSourceLogo = a.a.a.a.c_2.a(cursor, "news_source_logo");
            final int _cursorIndexOfNewsReadNum = a.a.a.a.c_2.a(cursor, "news_read_num");
            // An empty result yields an empty list.
            final List<NewsCard> _result = new ArrayList<NewsCard>(cursor.getCount());
            while (cursor.moveToNext()) {
                final NewsCard _item;
                _item = new NewsCard();
                final int _tmpId;
                // Read as int; larger stored values would be truncated.
                _tmpId = cursor.getInt(_cursorIndexOfId);
                _item.id = _tmpId;
                final String _tmpNewsPage;
                // SQL NULL text stays null on the item.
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
            // Runs whether or not mapping succeeded, so the cursor never stays open.
            cursor.close();
        }
    }
}
