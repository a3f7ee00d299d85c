/*
 * Stores and reads news in a Room database with one table per category (normal, sport, business,
 * technology, social, politics, health), plus a per-source table, a news_source table and a
 * bookmark table. Each write runs between database.beginTransaction() and endTransaction(), and is
 * marked successful only when it returns, so a throwing write is rolled back. Reads come in three
 * shapes: a single newest row by id (or null), a paging factory handed an already bound query, and
 * a LiveData list that is recomputed when the invalidation tracker reports a change to its table.
 * The delete…Except methods cut a table down to the ids a caller passes in. The constructor builds
 * all insert adapters and the shared bookmark delete statement from this DAO and the database.
 */
package app.news.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.news.model.NewsArticle;
import app.news.model.NewsBrief;
import app.news.model.NewsCard;
import app.news.model.NewsEntry;
import app.news.model.NewsFeedItem;
import app.news.model.NewsListItem;
import app.news.model.NewsRow;
import app.news.model.NewsSource;
import app.news.model.NewsTile;
import app.news.model.SponsoredNews;

import java.util.List;

/**
 * Keeps no row data between calls: every read opens a fresh cursor or builds a fresh query, so
 * callers always see what the database holds at that moment.
 */
public final class NewsDao implements NewsDao2 {
    /**
     * Used for every query, statement compile, transaction and LiveData tracker in this class, and
     * passed to each adapter in the constructor, so all of them work on the same database.
     */
    public final RoomDatabase database;
    /**
     * One insertion adapter per table, ten in all. Each insert method below calls only the adapter
     * for its own table. Most are given a whole list, but the news_source and bookmark adapters
     * are given a single object.
     */
    public final EntityInsertionAdapter insertionAdapterOfNormalNews;
    public final EntityInsertionAdapter insertionAdapterOfSportNews;
    public final EntityInsertionAdapter insertionAdapterOfBusinessNews;
    public final EntityInsertionAdapter insertionAdapterOfTechnologyNews;
    public final EntityInsertionAdapter insertionAdapterOfSocialNews;
    public final EntityInsertionAdapter insertionAdapterOfPoliticsNews;
    public final EntityInsertionAdapter insertionAdapterOfHealthNews;
    /**
     * Writes into viewNewsBySource, the same table that getNewsBySource, getNewsBySourcePaged and
     * deleteNewsBySourceExcept use.
     */
    public final EntityInsertionAdapter insertionAdapterOfNewsBySource;
    public final EntityInsertionAdapter insertionAdapterOfNewsSource;
    /**
     * Fed by insertBookmark. Its rows are read back by getBookmarkByHeadline and getBookmarks and
     * removed by deleteBookmark.
     */
    public final EntityInsertionAdapter insertionAdapterOfBookmark;
    /**
     * A single statement object shared by every deleteBookmark call. Each acquire() must be
     * matched by a release(), which is why deleteBookmark releases it in its finally block.
     */
    public final SharedSQLiteStatement deleteBookmarkStatement;

    /**
     * Removes bookmark rows by headline through the shared statement, with the headline bound to
     * the statement's only placeholder.
     */
    public void deleteBookmark(String headline) {
        SupportSQLiteStatement statement = deleteBookmarkStatement.acquire();
        // A null headline is bound as SQL NULL instead of being passed to bindString.
        if (headline == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, headline);
        }
        // The statement runs between beginTransaction() and endTransaction().
        // setTransactionSuccessful() is reached only if executeUpdateDelete() returns normally, so
        // a throwing delete still goes through endTransaction() without it.
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // hand the shared statement back so it can be reused
            deleteBookmarkStatement.release(statement);
        }
    }

    /**
     * Returns the bookmark whose news_headline equals the argument, or null when no row matches.
     * The query has no ORDER BY, so if several rows share a headline, the first row the cursor
     * yields is returned.
     */
    public NewsArticle getBookmarkByHeadline(String headline) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM bookmark WHERE news_headline = ?", 1);
        // A null headline binds SQL NULL. Since news_headline = NULL is never true in SQL, a null
        // argument always yields a null result.
        if (headline == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, headline);
        }
        // Runs the bound query and returns a cursor, which the finally block below must close.
        Cursor cursor = DBUtil.query(database, query, false);
        NewsArticle result;
        try {
            // Every column index is looked up by name before the cursor moves, so a missing column
            // throws even when no row matches. The lookups also keep this code independent of the
            // column order in the table.
            int indexOfBookMarkId = CursorUtil.getColumnIndexOrThrow(cursor, "book_mark_id");
            int indexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int indexOfNewsPage = CursorUtil.getColumnIndexOrThrow(cursor, "news_page");
            int indexOfNewsImage = CursorUtil.getColumnIndexOrThrow(cursor, "news_image");
            int indexOfNewsHeadline = CursorUtil.getColumnIndexOrThrow(cursor, "news_headline");
            int indexOfNews = CursorUtil.getColumnIndexOrThrow(cursor, "news");
            int indexOfNewsTime = CursorUtil.getColumnIndexOrThrow(cursor, "news_time");
            int indexOfNewsCategory = CursorUtil.getColumnIndexOrThrow(cursor, "news_category");
            int indexOfNewsSourceName = CursorUtil.getColumnIndexOrThrow(cursor, "news_source_name");
            int indexOfNewsSourceLogo = CursorUtil.getColumnIndexOrThrow(cursor, "news_source_logo");
            // Only the first row is read. moveToFirst() returns false on an empty result, which
            // leads to the null branch.
            if (cursor.moveToFirst()) {
                String newsPage = cursor.getString(indexOfNewsPage);
                String newsImage = cursor.getString(indexOfNewsImage);
                String newsHeadline = cursor.getString(indexOfNewsHeadline);
                String news = cursor.getString(indexOfNews);
                String newsTime = cursor.getString(indexOfNewsTime);
                String newsSourceName = cursor.getString(indexOfNewsSourceName);
                String newsSourceLogo = cursor.getString(indexOfNewsSourceLogo);
                // The constructor takes the page last, after the source logo, even though it was
                // read first. Keep this argument order if either the columns or the constructor
                // change.
                result = new NewsArticle(newsImage, newsHeadline, news, newsTime, newsSourceName, newsSourceLogo, newsPage);
                // These three values are not constructor parameters, so they are set on the object
                // after it is built.
                result.bookMarkId = cursor.getInt(indexOfBookMarkId);
                result.id = cursor.getInt(indexOfId);
                result.newsCategory = cursor.getString(indexOfNewsCategory);
            } else {
                result = null;
            }
        } finally {
            // Runs whether or not a read above throws. It closes the cursor and hands the query
            // back to Room's pool, so the query object must not be touched after this.
            cursor.close();
            query.release();
        }
        return result;
    }

    /**
     * Returns the normal_news row with the highest id, or null if the table is empty. Sorting by
     * id DESC and reading only the first row picks the largest id, for example row 9 out of rows
     * 4, 9 and 7.
     */
    public SponsoredNews normalNews() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM normal_news ORDER BY id DESC", 0);
        Cursor cursor = DBUtil.query(database, query, false);
        SponsoredNews result;
        try {
            int indexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int indexOfNewsPage = CursorUtil.getColumnIndexOrThrow(cursor, "news_page");
            int indexOfNewsImage = CursorUtil.getColumnIndexOrThrow(cursor, "news_image");
            int indexOfNewsHeadline = CursorUtil.getColumnIndexOrThrow(cursor, "news_headline");
            int indexOfNews = CursorUtil.getColumnIndexOrThrow(cursor, "news");
            int indexOfNewsTime = CursorUtil.getColumnIndexOrThrow(cursor, "news_time");
            int indexOfNewsCategory = CursorUtil.getColumnIndexOrThrow(cursor, "news_category");
            int indexOfNewsSourceName = CursorUtil.getColumnIndexOrThrow(cursor, "news_source_name");
            int indexOfNewsSourceLogo = CursorUtil.getColumnIndexOrThrow(cursor, "news_source_logo");
            // news_read_num and news_ads are read only by the normal_news methods. The other
            // category readers stop at news_read_num.
            int indexOfNewsReadNum = CursorUtil.getColumnIndexOrThrow(cursor, "news_read_num");
            int indexOfNewsAds = CursorUtil.getColumnIndexOrThrow(cursor, "news_ads");
            if (cursor.moveToFirst()) {
                result = new SponsoredNews();
                result.id = cursor.getInt(indexOfId);
                result.newsPage = cursor.getString(indexOfNewsPage);
                result.newsImage = cursor.getString(indexOfNewsImage);
                result.newsHeadline = cursor.getString(indexOfNewsHeadline);
                result.news = cursor.getString(indexOfNews);
                result.newsTime = cursor.getString(indexOfNewsTime);
                result.newsCategory = cursor.getString(indexOfNewsCategory);
                result.newsSourceName = cursor.getString(indexOfNewsSourceName);
                result.newsSourceLogo = cursor.getString(indexOfNewsSourceLogo);
                // news_read_num is read as text, not as a number.
                result.newsReadNum = cursor.getString(indexOfNewsReadNum);
                // news_ads is stored as an integer and turned into a boolean: 0 gives false and
                // any other value, for example 1, gives true.
                result.newsAds = cursor.getInt(indexOfNewsAds) != 0;
            } else {
                result = null;
            }
        } finally {
            cursor.close();
            query.release();
        }
        return result;
    }

    /**
     * Same single-row pattern as normalNews, reading politics_news into NewsListItem without the
     * news_ads column. Returns the highest-id row or null.
     */
    public NewsListItem politicsNews() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM politics_news ORDER BY id DESC", 0);
        Cursor cursor = DBUtil.query(database, query, false);
        NewsListItem result;
        try {
            int indexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int indexOfNewsPage = CursorUtil.getColumnIndexOrThrow(cursor, "news_page");
            int indexOfNewsImage = CursorUtil.getColumnIndexOrThrow(cursor, "news_image");
            int indexOfNewsHeadline = CursorUtil.getColumnIndexOrThrow(cursor, "news_headline");
            int indexOfNews = CursorUtil.getColumnIndexOrThrow(cursor, "news");
            int indexOfNewsTime = CursorUtil.getColumnIndexOrThrow(cursor, "news_time");
            int indexOfNewsCategory = CursorUtil.getColumnIndexOrThrow(cursor, "news_category");
            int indexOfNewsSourceName = CursorUtil.getColumnIndexOrThrow(cursor, "news_source_name");
            int indexOfNewsSourceLogo = CursorUtil.getColumnIndexOrThrow(cursor, "news_source_logo");
            int indexOfNewsReadNum = CursorUtil.getColumnIndexOrThrow(cursor, "news_read_num");
            if (cursor.moveToFirst()) {
                result = new NewsListItem();
                result.id = cursor.getInt(indexOfId);
                result.newsPage = cursor.getString(indexOfNewsPage);
                result.newsImage = cursor.getString(indexOfNewsImage);
                result.newsHeadline = cursor.getString(indexOfNewsHeadline);
                result.news = cursor.getString(indexOfNews);
                result.newsTime = cursor.getString(indexOfNewsTime);
                result.newsCategory = cursor.getString(indexOfNewsCategory);
                result.newsSourceName = cursor.getString(indexOfNewsSourceName);
                result.newsSourceLogo = cursor.getString(indexOfNewsSourceLogo);
                result.newsReadNum = cursor.getString(indexOfNewsReadNum);
            } else {
                // An empty politics_news table ends up here, so callers must handle a null result.
                result = null;
            }
        } finally {
            cursor.close();
            query.release();
        }
        return result;
    }

    /**
     * Same single-row read against social_news, returning the highest-id row as a NewsEntry or
     * null when the table is empty.
     */
    public NewsEntry socialNews() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM social_news ORDER BY id DESC", 0);
        Cursor cursor = DBUtil.query(database, query, false);
        NewsEntry result;
        try {
            int indexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int indexOfNewsPage = CursorUtil.getColumnIndexOrThrow(cursor, "news_page");
            int indexOfNewsImage = CursorUtil.getColumnIndexOrThrow(cursor, "news_image");
            int indexOfNewsHeadline = CursorUtil.getColumnIndexOrThrow(cursor, "news_headline");
            int indexOfNews = CursorUtil.getColumnIndexOrThrow(cursor, "news");
            int indexOfNewsTime = CursorUtil.getColumnIndexOrThrow(cursor, "news_time");
            int indexOfNewsCategory = CursorUtil.getColumnIndexOrThrow(cursor, "news_category");
            int indexOfNewsSourceName = CursorUtil.getColumnIndexOrThrow(cursor, "news_source_name");
            int indexOfNewsSourceLogo = CursorUtil.getColumnIndexOrThrow(cursor, "news_source_logo");
            int indexOfNewsReadNum = CursorUtil.getColumnIndexOrThrow(cursor, "news_read_num");
            if (cursor.moveToFirst()) {
                result = new NewsEntry();
                result.id = cursor.getInt(indexOfId);
                result.newsPage = cursor.getString(indexOfNewsPage);
                result.newsImage = cursor.getString(indexOfNewsImage);
                result.newsHeadline = cursor.getString(indexOfNewsHeadline);
                result.news = cursor.getString(indexOfNews);
                result.newsTime = cursor.getString(indexOfNewsTime);
                result.newsCategory = cursor.getString(indexOfNewsCategory);
                result.newsSourceName = cursor.getString(indexOfNewsSourceName);
                result.newsSourceLogo = cursor.getString(indexOfNewsSourceLogo);
                result.newsReadNum = cursor.getString(indexOfNewsReadNum);
            } else {
                result = null;
            }
        } finally {
            cursor.close();
            query.release();
        }
        return result;
    }

    /**
     * Same single-row read against sport_news, returning the highest-id row as a NewsRow or null.
     */
    public NewsRow sportNews() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM sport_news ORDER BY id DESC", 0);
        Cursor cursor = DBUtil.query(database, query, false);
        NewsRow result;
        try {
            int indexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int indexOfNewsPage = CursorUtil.getColumnIndexOrThrow(cursor, "news_page");
            int indexOfNewsImage = CursorUtil.getColumnIndexOrThrow(cursor, "news_image");
            int indexOfNewsHeadline = CursorUtil.getColumnIndexOrThrow(cursor, "news_headline");
            int indexOfNews = CursorUtil.getColumnIndexOrThrow(cursor, "news");
            int indexOfNewsTime = CursorUtil.getColumnIndexOrThrow(cursor, "news_time");
            int indexOfNewsCategory = CursorUtil.getColumnIndexOrThrow(cursor, "news_category");
            int indexOfNewsSourceName = CursorUtil.getColumnIndexOrThrow(cursor, "news_source_name");
            int indexOfNewsSourceLogo = CursorUtil.getColumnIndexOrThrow(cursor, "news_source_logo");
            int indexOfNewsReadNum = CursorUtil.getColumnIndexOrThrow(cursor, "news_read_num");
            if (cursor.moveToFirst()) {
                result = new NewsRow();
                result.id = cursor.getInt(indexOfId);
                result.newsPage = cursor.getString(indexOfNewsPage);
                result.newsImage = cursor.getString(indexOfNewsImage);
                result.newsHeadline = cursor.getString(indexOfNewsHeadline);
                result.news = cursor.getString(indexOfNews);
                result.newsTime = cursor.getString(indexOfNewsTime);
                result.newsCategory = cursor.getString(indexOfNewsCategory);
                result.newsSourceName = cursor.getString(indexOfNewsSourceName);
                result.newsSourceLogo = cursor.getString(indexOfNewsSourceLogo);
                result.newsReadNum = cursor.getString(indexOfNewsReadNum);
            } else {
                result = null;
            }
        } finally {
            cursor.close();
            query.release();
        }
        return result;
    }

    /**
     * Same single-row read against technology_news, returning the highest-id row as a NewsTile or
     * null.
     */
    public NewsTile technologyNews() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM technology_news ORDER BY id DESC", 0);
        Cursor cursor = DBUtil.query(database, query, false);
        NewsTile result;
        try {
            int indexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int indexOfNewsPage = CursorUtil.getColumnIndexOrThrow(cursor, "news_page");
            int indexOfNewsImage = CursorUtil.getColumnIndexOrThrow(cursor, "news_image");
            int indexOfNewsHeadline = CursorUtil.getColumnIndexOrThrow(cursor, "news_headline");
            int indexOfNews = CursorUtil.getColumnIndexOrThrow(cursor, "news");
            int indexOfNewsTime = CursorUtil.getColumnIndexOrThrow(cursor, "news_time");
            int indexOfNewsCategory = CursorUtil.getColumnIndexOrThrow(cursor, "news_category");
            int indexOfNewsSourceName = CursorUtil.getColumnIndexOrThrow(cursor, "news_source_name");
            int indexOfNewsSourceLogo = CursorUtil.getColumnIndexOrThrow(cursor, "news_source_logo");
            int indexOfNewsReadNum = CursorUtil.getColumnIndexOrThrow(cursor, "news_read_num");
            if (cursor.moveToFirst()) {
                result = new NewsTile();
                result.id = cursor.getInt(indexOfId);
                result.newsPage = cursor.getString(indexOfNewsPage);
                result.newsImage = cursor.getString(indexOfNewsImage);
                result.newsHeadline = cursor.getString(indexOfNewsHeadline);
                result.news = cursor.getString(indexOfNews);
                result.newsTime = cursor.getString(indexOfNewsTime);
                result.newsCategory = cursor.getString(indexOfNewsCategory);
                result.newsSourceName = cursor.getString(indexOfNewsSourceName);
                result.newsSourceLogo = cursor.getString(indexOfNewsSourceLogo);
                result.newsReadNum = cursor.getString(indexOfNewsReadNum);
            } else {
                result = null;
            }
        } finally {
            cursor.close();
            query.release();
        }
        return result;
    }

    /**
     * Same single-row read against business_news, returning the highest-id row as a NewsCard or
     * null.
     */
    public NewsCard businessNews() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM business_news ORDER BY id DESC", 0);
        Cursor cursor = DBUtil.query(database, query, false);
        NewsCard result;
        try {
            int indexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int indexOfNewsPage = CursorUtil.getColumnIndexOrThrow(cursor, "news_page");
            int indexOfNewsImage = CursorUtil.getColumnIndexOrThrow(cursor, "news_image");
            int indexOfNewsHeadline = CursorUtil.getColumnIndexOrThrow(cursor, "news_headline");
            int indexOfNews = CursorUtil.getColumnIndexOrThrow(cursor, "news");
            int indexOfNewsTime = CursorUtil.getColumnIndexOrThrow(cursor, "news_time");
            int indexOfNewsCategory = CursorUtil.getColumnIndexOrThrow(cursor, "news_category");
            int indexOfNewsSourceName = CursorUtil.getColumnIndexOrThrow(cursor, "news_source_name");
            int indexOfNewsSourceLogo = CursorUtil.getColumnIndexOrThrow(cursor, "news_source_logo");
            int indexOfNewsReadNum = CursorUtil.getColumnIndexOrThrow(cursor, "news_read_num");
            if (cursor.moveToFirst()) {
                result = new NewsCard();
                result.id = cursor.getInt(indexOfId);
                result.newsPage = cursor.getString(indexOfNewsPage);
                result.newsImage = cursor.getString(indexOfNewsImage);
                result.newsHeadline = cursor.getString(indexOfNewsHeadline);
                result.news = cursor.getString(indexOfNews);
                result.newsTime = cursor.getString(indexOfNewsTime);
                result.newsCategory = cursor.getString(indexOfNewsCategory);
                result.newsSourceName = cursor.getString(indexOfNewsSourceName);
                result.newsSourceLogo = cursor.getString(indexOfNewsSourceLogo);
                result.newsReadNum = cursor.getString(indexOfNewsReadNum);
            } else {
                result = null;
            }
        } finally {
            cursor.close();
            query.release();
        }
        return result;
    }

    /**
     * Same single-row read against health_news, returning the highest-id row as a NewsFeedItem or
     * null.
     */
    public NewsFeedItem healthNews() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM health_news ORDER BY id DESC", 0);
        Cursor cursor = DBUtil.query(database, query, false);
        NewsFeedItem result;
        try {
            int indexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int indexOfNewsPage = CursorUtil.getColumnIndexOrThrow(cursor, "news_page");
            int indexOfNewsImage = CursorUtil.getColumnIndexOrThrow(cursor, "news_image");
            int indexOfNewsHeadline = CursorUtil.getColumnIndexOrThrow(cursor, "news_headline");
            int indexOfNews = CursorUtil.getColumnIndexOrThrow(cursor, "news");
            int indexOfNewsTime = CursorUtil.getColumnIndexOrThrow(cursor, "news_time");
            int indexOfNewsCategory = CursorUtil.getColumnIndexOrThrow(cursor, "news_category");
            int indexOfNewsSourceName = CursorUtil.getColumnIndexOrThrow(cursor, "news_source_name");
            int indexOfNewsSourceLogo = CursorUtil.getColumnIndexOrThrow(cursor, "news_source_logo");
            int indexOfNewsReadNum = CursorUtil.getColumnIndexOrThrow(cursor, "news_read_num");
            if (cursor.moveToFirst()) {
                result = new NewsFeedItem();
                result.id = cursor.getInt(indexOfId);
                result.newsPage = cursor.getString(indexOfNewsPage);
                result.newsImage = cursor.getString(indexOfNewsImage);
                result.newsHeadline = cursor.getString(indexOfNewsHeadline);
                result.news = cursor.getString(indexOfNews);
                result.newsTime = cursor.getString(indexOfNewsTime);
                result.newsCategory = cursor.getString(indexOfNewsCategory);
                result.newsSourceName = cursor.getString(indexOfNewsSourceName);
                result.newsSourceLogo = cursor.getString(indexOfNewsSourceLogo);
                result.newsReadNum = cursor.getString(indexOfNewsReadNum);
            } else {
                result = null;
            }
        } finally {
            // Closing the cursor before releasing the query follows the same order as every other
            // reader in this class.
            cursor.close();
            query.release();
        }
        return result;
    }

    /**
     * Returns the viewNewsBySource row with the highest id among those whose news_source_name
     * equals the argument, or null. Rows for other sources are never considered, even when their
     * ids are higher.
     */
    public NewsBrief getNewsBySource(String source) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM viewNewsBySource WHERE viewNewsBySource.news_source_name = ? ORDER BY id DESC",
                1);
        // A null source binds SQL NULL. Because news_source_name = NULL matches no row, the method
        // then returns null.
        if (source == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, source);
        }
        Cursor cursor = DBUtil.query(database, query, false);
        NewsBrief result;
        try {
            int indexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int indexOfNewsPage = CursorUtil.getColumnIndexOrThrow(cursor, "news_page");
            int indexOfNewsImage = CursorUtil.getColumnIndexOrThrow(cursor, "news_image");
            int indexOfNewsHeadline = CursorUtil.getColumnIndexOrThrow(cursor, "news_headline");
            int indexOfNews = CursorUtil.getColumnIndexOrThrow(cursor, "news");
            int indexOfNewsTime = CursorUtil.getColumnIndexOrThrow(cursor, "news_time");
            int indexOfNewsCategory = CursorUtil.getColumnIndexOrThrow(cursor, "news_category");
            int indexOfNewsSourceName = CursorUtil.getColumnIndexOrThrow(cursor, "news_source_name");
            int indexOfNewsSourceLogo = CursorUtil.getColumnIndexOrThrow(cursor, "news_source_logo");
            int indexOfNewsReadNum = CursorUtil.getColumnIndexOrThrow(cursor, "news_read_num");
            // Because of ORDER BY id DESC, the first row is the newest for this source. For
            // example, ids 12 and 30 for the same source yield row 30.
            if (cursor.moveToFirst()) {
                result = new NewsBrief();
                result.id = cursor.getInt(indexOfId);
                result.newsPage = cursor.getString(indexOfNewsPage);
                result.newsImage = cursor.getString(indexOfNewsImage);
                result.newsHeadline = cursor.getString(indexOfNewsHeadline);
                result.news = cursor.getString(indexOfNews);
                result.newsTime = cursor.getString(indexOfNewsTime);
                result.newsCategory = cursor.getString(indexOfNewsCategory);
                result.newsSourceName = cursor.getString(indexOfNewsSourceName);
                result.newsSourceLogo = cursor.getString(indexOfNewsSourceLogo);
                result.newsReadNum = cursor.getString(indexOfNewsReadNum);
            } else {
                result = null;
            }
        } finally {
            cursor.close();
            query.release();
        }
        return result;
    }

    /**
     * Builds every adapter and the delete statement once. Each is given this DAO and the database,
     * so they all share the same connection object as the methods here.
     */
    public NewsDao(RoomDatabase database) {
        // Assigned first because the adapters below are handed the same database.
        this.database = database;
        insertionAdapterOfNormalNews = new NormalNewsInsertAdapter(this, database);
        insertionAdapterOfSportNews = new SportNewsInserter(this, database);
        insertionAdapterOfBusinessNews = new BusinessNewsInserter(this, database);
        insertionAdapterOfTechnologyNews = new TechnologyNewsInserter(this, database);
        insertionAdapterOfSocialNews = new SocialNewsInserter(this, database);
        insertionAdapterOfPoliticsNews = new PoliticsNewsInserter(this, database);
        insertionAdapterOfHealthNews = new HealthNewsInserter(this, database);
        insertionAdapterOfNewsBySource = new ViewNewsBySourceInserter(this, database);
        insertionAdapterOfNewsSource = new NewsSourceInserter(this, database);
        insertionAdapterOfBookmark = new BookmarkInserter(this, database);
        // The only shared statement. Its SQL lives in BookmarkDeleter, and deleteBookmark supplies
        // the headline.
        deleteBookmarkStatement = new BookmarkDeleter(this, database);
    }

    /**
     * Inserts one bookmark inside its own begin, mark and end sequence, so a throwing insert still
     * reaches database.endTransaction().
     */
    public void insertBookmark(NewsArticle newsArticle) {
        database.beginTransaction();
        try {
            // The whole bookmark goes through the bookmark adapter as one object, not as a list.
            insertionAdapterOfBookmark.insert(newsArticle);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Deletes every business_news row whose id is not in the list. The placeholder count is taken
     * from ids.size() before binding, so the list must not change between building the SQL and the
     * loop. For example, ids [5, 9] give two placeholders, bound at positions 1 and 2. An empty
     * list leaves the parentheses empty.
     */
    public void deleteBusinessNewsExcept(List<Integer> ids) {
        StringBuilder builder = StringUtil.newStringBuilder();
        builder.append("DELETE FROM business_news WHERE business_news.id NOT IN(");
        // Writes one comma-separated placeholder per list element, for example "?,?,?" for three
        // ids.
        StringUtil.appendPlaceholders(builder, ids.size());
        String sql = builder.append(")").toString();
        // Compiled fresh on each call, because the SQL text changes with the list size, so no
        // shared statement could fit every call.
        SupportSQLiteStatement statement = database.compileStatement(sql);
        int i = 1;
        for (Integer integer : ids) {
            if (integer == null) {
                // A null element binds SQL NULL. In standard SQL, a NULL inside a NOT IN list
                // makes the test unknown for every id not otherwise listed, so such rows are not
                // deleted.
                statement.bindNull(i);
            } else {
                // bindLong takes a long, and the int value widens to it without loss.
                statement.bindLong(i, integer.intValue());
            }
            i++;
        }
        // The delete runs only after every placeholder is bound. The transaction covers just the
        // execution, not the compile or binding.
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Deletes the viewNewsBySource rows of one source whose ids are not in the list; rows of other
     * sources are left alone. For example, source S with ids [3, 7] builds "… news_source_name = ?
     * AND viewNewsBySource.id NOT IN(?,?)", with S at position 1 and 3, 7 at positions 2 and 3.
     */
    public void deleteNewsBySourceExcept(List<Integer> ids, String source) {
        StringBuilder builder = StringUtil.newStringBuilder();
        builder.append("DELETE FROM viewNewsBySource WHERE viewNewsBySource.news_source_name = ");
        builder.append("?");
        builder.append(" AND viewNewsBySource.id NOT IN(");
        // The placeholder count is ids.size() alone. The source placeholder was already appended
        // above, so the total is ids.size() + 1.
        StringUtil.appendPlaceholders(builder, ids.size());
        String sql = builder.append(")").toString();
        SupportSQLiteStatement statement = database.compileStatement(sql);
        // A null source binds SQL NULL. The equality then never holds, so no row is deleted.
        if (source == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, source);
        }
        // ids follow the source name, which takes the first placeholder
        int i = 2;
        for (Integer integer : ids) {
            if (integer == null) {
                statement.bindNull(i);
            } else {
                statement.bindLong(i, integer.intValue());
            }
            i++;
        }
        // Commits only if the delete returns normally, and ends the transaction either way.
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Deletes every health_news row whose id is not in the list, following the same build, bind
     * and execute steps as deleteBusinessNewsExcept. For example, ids [2, 8] keep rows 2 and 8 and
     * delete all others.
     */
    public void deleteHealthNewsExcept(List<Integer> ids) {
        StringBuilder builder = StringUtil.newStringBuilder();
        builder.append("DELETE FROM health_news WHERE health_news.id NOT IN(");
        // The placeholder count is taken from the list before binding, so the list must hold the
        // same elements while the loop below runs.
        StringUtil.appendPlaceholders(builder, ids.size());
        String sql = builder.append(")").toString();
        SupportSQLiteStatement statement = database.compileStatement(sql);
        int i = 1;
        for (Integer integer : ids) {
            if (integer == null) {
                statement.bindNull(i);
            } else {
                statement.bindLong(i, integer.intValue());
            }
            i++;
        }
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Same pruning against normal_news. The parameter is named list here, but it plays the same
     * role as ids in the other delete methods.
     */
    public void deleteNormalNewsExcept(List<Integer> list) {
        StringBuilder builder = StringUtil.newStringBuilder();
        builder.append("DELETE FROM normal_news WHERE normal_news.id NOT IN(");
        StringUtil.appendPlaceholders(builder, list.size());
        String sql = builder.append(")").toString();
        SupportSQLiteStatement statement = database.compileStatement(sql);
        int i = 1;
        // Binding starts at position 1 because this statement has no other placeholder.
        for (Integer integer : list) {
            if (integer == null) {
                statement.bindNull(i);
            } else {
                statement.bindLong(i, integer.intValue());
            }
            i++;
        }
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Builds a paging source factory over one source's viewNewsBySource rows, newest id first. The
     * query is bound here before it is handed over, so the factory receives a complete query.
     */
    public DataSource.Factory<Integer, NewsBrief> getNewsBySourcePaged(String source) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM viewNewsBySource WHERE viewNewsBySource.news_source_name = ? ORDER BY id DESC",
                1);
        // As in getNewsBySource, a null source binds SQL NULL and therefore matches no rows.
        if (source == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, source);
        }
        // The factory is given this DAO and the query. From here on it is the factory's job to run
        // the query; this method does not release it.
        return new ViewNewsBySourceDataSourceFactory(this, query);
    }

    /**
     * Same pruning against politics_news: rows whose id is in the list stay and all others are
     * deleted in one transaction.
     */
    public void deletePoliticsNewsExcept(List<Integer> ids) {
        StringBuilder builder = StringUtil.newStringBuilder();
        builder.append("DELETE FROM politics_news WHERE politics_news.id NOT IN(");
        StringUtil.appendPlaceholders(builder, ids.size());
        String sql = builder.append(")").toString();
        SupportSQLiteStatement statement = database.compileStatement(sql);
        int i = 1;
        for (Integer integer : ids) {
            if (integer == null) {
                statement.bindNull(i);
            } else {
                statement.bindLong(i, integer.intValue());
            }
            i++;
        }
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Same pruning against social_news, with ids bound from position 1 in list order.
     */
    public void deleteSocialNewsExcept(List<Integer> ids) {
        StringBuilder builder = StringUtil.newStringBuilder();
        builder.append("DELETE FROM social_news WHERE social_news.id NOT IN(");
        StringUtil.appendPlaceholders(builder, ids.size());
        String sql = builder.append(")").toString();
        SupportSQLiteStatement statement = database.compileStatement(sql);
        int i = 1;
        for (Integer integer : ids) {
            if (integer == null) {
                statement.bindNull(i);
            } else {
                statement.bindLong(i, integer.intValue());
            }
            i++;
        }
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Same pruning against sport_news. The SQL is built, bound and executed exactly as in
     * deleteBusinessNewsExcept.
     */
    public void deleteSportNewsExcept(List<Integer> ids) {
        StringBuilder builder = StringUtil.newStringBuilder();
        builder.append("DELETE FROM sport_news WHERE sport_news.id NOT IN(");
        StringUtil.appendPlaceholders(builder, ids.size());
        String sql = builder.append(")").toString();
        SupportSQLiteStatement statement = database.compileStatement(sql);
        int i = 1;
        for (Integer integer : ids) {
            if (integer == null) {
                statement.bindNull(i);
            } else {
                statement.bindLong(i, integer.intValue());
            }
            i++;
        }
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Same pruning against technology_news, ending with one executeUpdateDelete inside its own
     * transaction.
     */
    public void deleteTechnologyNewsExcept(List<Integer> ids) {
        StringBuilder builder = StringUtil.newStringBuilder();
        builder.append("DELETE FROM technology_news WHERE technology_news.id NOT IN(");
        StringUtil.appendPlaceholders(builder, ids.size());
        String sql = builder.append(")").toString();
        SupportSQLiteStatement statement = database.compileStatement(sql);
        int i = 1;
        for (Integer integer : ids) {
            if (integer == null) {
                statement.bindNull(i);
            } else {
                statement.bindLong(i, integer.intValue());
            }
            i++;
        }
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Pages the bookmark table from the highest book_mark_id down. The query has no parameters, so
     * nothing is bound before it is handed to the factory.
     */
    public DataSource.Factory<Integer, NewsArticle> getBookmarks() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM bookmark ORDER BY book_mark_id DESC", 0);
        return new BookmarkFactory(this, query);
    }

    /**
     * Inserts the whole list inside one transaction. If the adapter throws partway through,
     * setTransactionSuccessful is never reached and no row from this list is kept.
     */
    public void insertBusinessNews(List<NewsCard> list) {
        database.beginTransaction();
        try {
            insertionAdapterOfBusinessNews.insert(list);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Pages business_news from the highest id down, covering every row, unlike
     * getBusinessNewsLive, which is capped at two.
     */
    public DataSource.Factory<Integer, NewsCard> getBusinessNewsPaged() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM business_news ORDER BY id DESC", 0);
        return new BusinessNewsFactory(this, query);
    }

    /**
     * Inserts all health_news items in one transaction, so the list is stored entirely or not at
     * all.
     */
    public void insertHealthNews(List<NewsFeedItem> list) {
        database.beginTransaction();
        try {
            insertionAdapterOfHealthNews.insert(list);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Pages health_news, highest id first, through HealthNewsDataSourceFactory.
     */
    public DataSource.Factory<Integer, NewsFeedItem> getHealthNewsPaged() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM health_news ORDER BY id DESC", 0);
        return new HealthNewsDataSourceFactory(this, query);
    }

    /**
     * Inserts the normal_news list in one transaction, through the normal_news adapter.
     */
    public void insertNormalNews(List<SponsoredNews> list) {
        database.beginTransaction();
        try {
            insertionAdapterOfNormalNews.insert(list);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * LiveData of the two business_news rows with the highest ids. For example, with ids 1 to 5 it
     * emits rows 5 and 4.
     */
    public LiveData<List<NewsCard>> getBusinessNewsLive() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM business_news ORDER BY id DESC LIMIT 2", 0);
        // The tracker reruns BusinessNewsQuery whenever business_news is reported changed. The
        // table array must name every table the query reads, or changes to a missing table will
        // not refresh the data.
        return database.getInvalidationTracker().createLiveData(new String[]{"business_news"}, new BusinessNewsQuery(this, query));
    }

    /**
     * Inserts the politics_news list in one transaction, so it is stored entirely or not at all.
     */
    public void insertPoliticsNews(List<NewsListItem> list) {
        database.beginTransaction();
        try {
            insertionAdapterOfPoliticsNews.insert(list);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * LiveData of the two newest politics_news rows by id, recomputed whenever politics_news is
     * reported changed.
     */
    public LiveData<List<NewsListItem>> getPoliticsNewsLive() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM politics_news ORDER BY id DESC LIMIT 2", 0);
        return database.getInvalidationTracker().createLiveData(new String[]{"politics_news"}, new PoliticsNewsQuery(this, query));
    }

    /**
     * Inserts the social_news list in one transaction, through the social_news adapter.
     */
    public void insertSocialNews(List<NewsEntry> list) {
        database.beginTransaction();
        try {
            insertionAdapterOfSocialNews.insert(list);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * LiveData of the two highest-id sport_news rows, watched through the sport_news table name
     * only.
     */
    public LiveData<List<NewsRow>> getSportNewsLive() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM sport_news ORDER BY id DESC LIMIT 2", 0);
        return database.getInvalidationTracker().createLiveData(new String[]{"sport_news"}, new SportNewsQuery(this, query));
    }

    /**
     * Inserts the sport_news list in one transaction, so it is stored entirely or not at all.
     */
    public void insertSportNews(List<NewsRow> list) {
        database.beginTransaction();
        try {
            insertionAdapterOfSportNews.insert(list);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Pages the full normal_news table, highest id first, through NormalNewsFactory.
     */
    public DataSource.Factory<Integer, SponsoredNews> getNormalNewsPaged() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM normal_news ORDER BY id DESC", 0);
        return new NormalNewsFactory(this, query);
    }

    /**
     * Inserts the technology_news list in one transaction, through the technology adapter.
     */
    public void insertTechnologyNews(List<NewsTile> list) {
        database.beginTransaction();
        try {
            insertionAdapterOfTechnologyNews.insert(list);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Pages news_source rows, highest id first. This is the only read in this class for the
     * news_source table.
     */
    public DataSource.Factory<Integer, NewsSource> getNewsSourcePaged() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM news_source ORDER BY id DESC", 0);
        return new NewsSourceFactory(this, query);
    }

    /**
     * Inserts the viewNewsBySource list in one transaction. deleteNewsBySourceExcept can later
     * trim these rows per source.
     */
    public void insertNewsBySource(List<NewsBrief> list) {
        database.beginTransaction();
        try {
            insertionAdapterOfNewsBySource.insert(list);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    // One news_source row, through the news_source insert adapter.
    public void insertNewsSource(NewsSource newsSource) {
        // A throwing insert skips setTransactionSuccessful, so endTransaction rolls the row back.
        database.beginTransaction();
        try {
            insertionAdapterOfNewsSource.insert(newsSource);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Pages politics_news, highest id first, through PoliticsNewsFactory.
     */
    public DataSource.Factory<Integer, NewsListItem> getPoliticsNewsPaged() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM politics_news ORDER BY id DESC", 0);
        return new PoliticsNewsFactory(this, query);
    }

    /**
     * Pages social_news, highest id first, through SocialNewsFactory.
     */
    public DataSource.Factory<Integer, NewsEntry> getSocialNewsPaged() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM social_news ORDER BY id DESC", 0);
        return new SocialNewsFactory(this, query);
    }

    /**
     * Pages sport_news, highest id first, through SportNewsFactory.
     */
    public DataSource.Factory<Integer, NewsRow> getSportNewsPaged() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM sport_news ORDER BY id DESC", 0);
        return new SportNewsFactory(this, query);
    }

    /**
     * Pages technology_news, highest id first, through TechnologyNewsFactory.
     */
    public DataSource.Factory<Integer, NewsTile> getTechnologyNewsPaged() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM technology_news ORDER BY id DESC", 0);
        return new TechnologyNewsFactory(this, query);
    }

    /**
     * LiveData of the three highest-id normal_news rows, one more than the other category feeds.
     * For example, with ids 1 to 10 it emits rows 10, 9 and 8.
     */
    public LiveData<List<SponsoredNews>> getNormalNewsLive() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM normal_news ORDER BY id DESC LIMIT 3", 0);
        // Recomputed through NormalNewsQuery whenever normal_news is reported changed, which
        // includes changes made by insertNormalNews and deleteNormalNewsExcept.
        return database.getInvalidationTracker().createLiveData(new String[]{"normal_news"}, new NormalNewsQuery(this, query));
    }
}
