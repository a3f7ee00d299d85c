package app.news.db;

import android.database.Cursor;

import app.news.model.NewsListItem;

import b.v.c.b_2;
import b.v.t;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Runs the politics_news query once and returns every row as a NewsListItem list.
 */
public class PoliticsNewsQuery implements Callable {
    public final NewsDao database;

    public final t query;

    public PoliticsNewsQuery(NewsDao database, t query) {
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
        // Each call opens a new cursor, which is closed in the finally block.
        final Cursor cursor = b_2.a(database.__db, query, false);
        try {
            // Columns are resolved by name, so every one listed must be in the result.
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
            // An empty result gives an empty list, not null.
            final List<NewsListItem> _result = new ArrayList<NewsListItem>(cursor.getCount());
            while (cursor.moveToNext()) {
                final NewsListItem _item;
                _item = new NewsListItem();
                final int _tmpId;
                // Read as int; ids beyond the int range would be truncated.
                _tmpId = cursor.getInt(_cursorIndexOfId);
                _item.id = _tmpId;
                final String _tmpNewsPage;
                // SQL NULL text becomes a null field.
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
            // Always closes the cursor, even when mapping throws.
            cursor.close();
        }
    }
}
