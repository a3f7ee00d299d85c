package app.news.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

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
 * Data access for the per-category news tables, the source view, the news_source table and
 * bookmarks. Every single-row read here takes the first row of a query ordered by id descending,
 * so it yields the row with the highest id, or null when nothing matches.
 */
public final class NewsDao implements NewsDataAccess {
    public final b.v.r database;
    public final b.v.b_2 insertionAdapterOfNormalNews;
    public final b.v.b_2 insertionAdapterOfSportNews;
    public final b.v.b_2 insertionAdapterOfBusinessNews;
    public final b.v.b_2 insertionAdapterOfTechnologyNews;
    public final b.v.b_2 insertionAdapterOfSocialNews;
    public final b.v.b_2 insertionAdapterOfPoliticsNews;
    public final b.v.b_2 insertionAdapterOfHealthNews;
    public final b.v.b_2 insertionAdapterOfNewsBySource;
    public final b.v.b_2 insertionAdapterOfNewsSource;
    public final b.v.b_2 insertionAdapterOfBookmark;
    public final b.v.A deleteBookmarkStatement;

    /**
     * Deletes the bookmark rows whose news_headline equals the given text. The null and non-null
     * headline cases use different calls to fill placeholder 1.
     */
    public void deleteBookmark(String headline) {
        b.x.a.f_2 statement = deleteBookmarkStatement.a();
        if (headline == null) {
            statement.a(1);
        } else {
            statement.a(1, headline);
        }
        // The statement runs between database.c() and database.e(). database.m() is reached only
        // if executable.a() returns normally, so a throwing delete still goes through database.e()
        // without it.
        database.c();
        b.x.a.a.h_2 executable = (b.x.a.a.h_2) statement;
        try {
            executable.a();
            database.m();
        } finally {
            database.e();
            // hand the shared statement back so it can be reused
            deleteBookmarkStatement.a(statement);
        }
    }

    /**
     * Returns the first bookmark row whose headline matches, or null when no row matches. If
     * several rows share a headline, only the first one the cursor yields is returned, because the
     * query has no ORDER BY.
     */
    public NewsArticle getBookmarkByHeadline(String headline) {
        b.v.t query = b.v.t.a("SELECT * FROM bookmark WHERE news_headline = ?", 1);
        if (headline == null) {
            query.a(1);
        } else {
            query.a(1, headline);
        }
        Cursor cursor = b.v.c.b_2.a(database, query, false);
        NewsArticle result;
        try {
            // Column positions are looked up by name once, before the row is read, so the reads
            // below do not depend on the column order of SELECT *.
            int indexOfBookMarkId = a.a.a.a.c_2.a(cursor, "book_mark_id");
            int indexOfId = a.a.a.a.c_2.a(cursor, "id");
            int indexOfNewsPage = a.a.a.a.c_2.a(cursor, "news_page");
            int indexOfNewsImage = a.a.a.a.c_2.a(cursor, "news_image");
            int indexOfNewsHeadline = a.a.a.a.c_2.a(cursor, "news_headline");
            int indexOfNews = a.a.a.a.c_2.a(cursor, "news");
            int indexOfNewsTime = a.a.a.a.c_2.a(cursor, "news_time");
            int indexOfNewsCategory = a.a.a.a.c_2.a(cursor, "news_category");
            int indexOfNewsSourceName = a.a.a.a.c_2.a(cursor, "news_source_name");
            int indexOfNewsSourceLogo = a.a.a.a.c_2.a(cursor, "news_source_logo");
            if (cursor.moveToFirst()) {
                String newsPage = cursor.getString(indexOfNewsPage);
                String newsImage = cursor.getString(indexOfNewsImage);
                String newsHeadline = cursor.getString(indexOfNewsHeadline);
                String news = cursor.getString(indexOfNews);
                String newsTime = cursor.getString(indexOfNewsTime);
                String newsSourceName = cursor.getString(indexOfNewsSourceName);
                String newsSourceLogo = cursor.getString(indexOfNewsSourceLogo);
                // The constructor takes image, headline, body, time, source name, source logo and
                // page, in that order. This differs from the order of the column lookups above, so
                // keep the two in step when adding a field.
                result = new NewsArticle(newsImage, newsHeadline, news, newsTime, newsSourceName, newsSourceLogo, newsPage);
                // bookMarkId, id and newsCategory are not constructor arguments, so they are set
                // on the object afterwards.
                result.bookMarkId = cursor.getInt(indexOfBookMarkId);
                result.id = cursor.getInt(indexOfId);
                result.newsCategory = cursor.getString(indexOfNewsCategory);
            } else {
                result = null;
            }
        } finally {
            cursor.close();
            query.b();
        }
        return result;
    }

    /**
     * Returns only the normal_news row with the highest id, or null when the table is empty.
     */
    public SponsoredNews normalNews() {
        b.v.t query = b.v.t.a("SELECT * FROM normal_news ORDER BY id DESC", 0);
        Cursor cursor = b.v.c.b_2.a(database, query, false);
        SponsoredNews result;
        try {
            int indexOfId = a.a.a.a.c_2.a(cursor, "id");
            int indexOfNewsPage = a.a.a.a.c_2.a(cursor, "news_page");
            int indexOfNewsImage = a.a.a.a.c_2.a(cursor, "news_image");
            int indexOfNewsHeadline = a.a.a.a.c_2.a(cursor, "news_headline");
            int indexOfNews = a.a.a.a.c_2.a(cursor, "news");
            int indexOfNewsTime = a.a.a.a.c_2.a(cursor, "news_time");
            int indexOfNewsCategory = a.a.a.a.c_2.a(cursor, "news_category");
            int indexOfNewsSourceName = a.a.a.a.c_2.a(cursor, "news_source_name");
            int indexOfNewsSourceLogo = a.a.a.a.c_2.a(cursor, "news_source_logo");
            int indexOfNewsReadNum = a.a.a.a.c_2.a(cursor, "news_read_num");
            int indexOfNewsAds = a.a.a.a.c_2.a(cursor, "news_ads");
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
                result.newsReadNum = cursor.getString(indexOfNewsReadNum);
                // news_ads is read as an int and mapped to a boolean: 0 gives false, and any other
                // value, such as 1 or 2, gives true.
                result.newsAds = cursor.getInt(indexOfNewsAds) != 0;
            } else {
                result = null;
            }
        } finally {
            cursor.close();
            query.b();
        }
        return result;
    }

    /**
     * Same shape as normalNews for politics_news, without the news_ads column. It returns the
     * highest-id row or null.
     */
    public NewsListItem politicsNews() {
        b.v.t query = b.v.t.a("SELECT * FROM politics_news ORDER BY id DESC", 0);
        Cursor cursor = b.v.c.b_2.a(database, query, false);
        NewsListItem result;
        try {
            int indexOfId = a.a.a.a.c_2.a(cursor, "id");
            int indexOfNewsPage = a.a.a.a.c_2.a(cursor, "news_page");
            int indexOfNewsImage = a.a.a.a.c_2.a(cursor, "news_image");
            int indexOfNewsHeadline = a.a.a.a.c_2.a(cursor, "news_headline");
            int indexOfNews = a.a.a.a.c_2.a(cursor, "news");
            int indexOfNewsTime = a.a.a.a.c_2.a(cursor, "news_time");
            int indexOfNewsCategory = a.a.a.a.c_2.a(cursor, "news_category");
            int indexOfNewsSourceName = a.a.a.a.c_2.a(cursor, "news_source_name");
            int indexOfNewsSourceLogo = a.a.a.a.c_2.a(cursor, "news_source_logo");
            int indexOfNewsReadNum = a.a.a.a.c_2.a(cursor, "news_read_num");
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
                result = null;
            }
        } finally {
            cursor.close();
            query.b();
        }
        return result;
    }

    /**
     * Returns the highest-id social_news row, or null when the table is empty.
     */
    public NewsEntry socialNews() {
        b.v.t query = b.v.t.a("SELECT * FROM social_news ORDER BY id DESC", 0);
        Cursor cursor = b.v.c.b_2.a(database, query, false);
        NewsEntry result;
        try {
            int indexOfId = a.a.a.a.c_2.a(cursor, "id");
            int indexOfNewsPage = a.a.a.a.c_2.a(cursor, "news_page");
            int indexOfNewsImage = a.a.a.a.c_2.a(cursor, "news_image");
            int indexOfNewsHeadline = a.a.a.a.c_2.a(cursor, "news_headline");
            int indexOfNews = a.a.a.a.c_2.a(cursor, "news");
            int indexOfNewsTime = a.a.a.a.c_2.a(cursor, "news_time");
            int indexOfNewsCategory = a.a.a.a.c_2.a(cursor, "news_category");
            int indexOfNewsSourceName = a.a.a.a.c_2.a(cursor, "news_source_name");
            int indexOfNewsSourceLogo = a.a.a.a.c_2.a(cursor, "news_source_logo");
            int indexOfNewsReadNum = a.a.a.a.c_2.a(cursor, "news_read_num");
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
            query.b();
        }
        return result;
    }

    /**
     * Returns the highest-id sport_news row, or null when the table is empty.
     */
    public NewsRow sportNews() {
        b.v.t query = b.v.t.a("SELECT * FROM sport_news ORDER BY id DESC", 0);
        Cursor cursor = b.v.c.b_2.a(database, query, false);
        NewsRow result;
        try {
            int indexOfId = a.a.a.a.c_2.a(cursor, "id");
            int indexOfNewsPage = a.a.a.a.c_2.a(cursor, "news_page");
            int indexOfNewsImage = a.a.a.a.c_2.a(cursor, "news_image");
            int indexOfNewsHeadline = a.a.a.a.c_2.a(cursor, "news_headline");
            int indexOfNews = a.a.a.a.c_2.a(cursor, "news");
            int indexOfNewsTime = a.a.a.a.c_2.a(cursor, "news_time");
            int indexOfNewsCategory = a.a.a.a.c_2.a(cursor, "news_category");
            int indexOfNewsSourceName = a.a.a.a.c_2.a(cursor, "news_source_name");
            int indexOfNewsSourceLogo = a.a.a.a.c_2.a(cursor, "news_source_logo");
            int indexOfNewsReadNum = a.a.a.a.c_2.a(cursor, "news_read_num");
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
            query.b();
        }
        return result;
    }

    /**
     * Returns the highest-id technology_news row, or null when the table is empty.
     */
    public NewsTile technologyNews() {
        b.v.t query = b.v.t.a("SELECT * FROM technology_news ORDER BY id DESC", 0);
        Cursor cursor = b.v.c.b_2.a(database, query, false);
        NewsTile result;
        try {
            int indexOfId = a.a.a.a.c_2.a(cursor, "id");
            int indexOfNewsPage = a.a.a.a.c_2.a(cursor, "news_page");
            int indexOfNewsImage = a.a.a.a.c_2.a(cursor, "news_image");
            int indexOfNewsHeadline = a.a.a.a.c_2.a(cursor, "news_headline");
            int indexOfNews = a.a.a.a.c_2.a(cursor, "news");
            int indexOfNewsTime = a.a.a.a.c_2.a(cursor, "news_time");
            int indexOfNewsCategory = a.a.a.a.c_2.a(cursor, "news_category");
            int indexOfNewsSourceName = a.a.a.a.c_2.a(cursor, "news_source_name");
            int indexOfNewsSourceLogo = a.a.a.a.c_2.a(cursor, "news_source_logo");
            int indexOfNewsReadNum = a.a.a.a.c_2.a(cursor, "news_read_num");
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
            query.b();
        }
        return result;
    }

    /**
     * Returns the highest-id business_news row, or null when the table is empty.
     */
    public NewsCard businessNews() {
        b.v.t query = b.v.t.a("SELECT * FROM business_news ORDER BY id DESC", 0);
        Cursor cursor = b.v.c.b_2.a(database, query, false);
        NewsCard result;
        try {
            int indexOfId = a.a.a.a.c_2.a(cursor, "id");
            int indexOfNewsPage = a.a.a.a.c_2.a(cursor, "news_page");
            int indexOfNewsImage = a.a.a.a.c_2.a(cursor, "news_image");
            int indexOfNewsHeadline = a.a.a.a.c_2.a(cursor, "news_headline");
            int indexOfNews = a.a.a.a.c_2.a(cursor, "news");
            int indexOfNewsTime = a.a.a.a.c_2.a(cursor, "news_time");
            int indexOfNewsCategory = a.a.a.a.c_2.a(cursor, "news_category");
            int indexOfNewsSourceName = a.a.a.a.c_2.a(cursor, "news_source_name");
            int indexOfNewsSourceLogo = a.a.a.a.c_2.a(cursor, "news_source_logo");
            int indexOfNewsReadNum = a.a.a.a.c_2.a(cursor, "news_read_num");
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
            query.b();
        }
        return result;
    }

    /**
     * Returns the highest-id health_news row, or null when the table is empty.
     */
    public NewsFeedItem healthNews() {
        b.v.t query = b.v.t.a("SELECT * FROM health_news ORDER BY id DESC", 0);
        Cursor cursor = b.v.c.b_2.a(database, query, false);
        NewsFeedItem result;
        try {
            int indexOfId = a.a.a.a.c_2.a(cursor, "id");
            int indexOfNewsPage = a.a.a.a.c_2.a(cursor, "news_page");
            int indexOfNewsImage = a.a.a.a.c_2.a(cursor, "news_image");
            int indexOfNewsHeadline = a.a.a.a.c_2.a(cursor, "news_headline");
            int indexOfNews = a.a.a.a.c_2.a(cursor, "news");
            int indexOfNewsTime = a.a.a.a.c_2.a(cursor, "news_time");
            int indexOfNewsCategory = a.a.a.a.c_2.a(cursor, "news_category");
            int indexOfNewsSourceName = a.a.a.a.c_2.a(cursor, "news_source_name");
            int indexOfNewsSourceLogo = a.a.a.a.c_2.a(cursor, "news_source_logo");
            int indexOfNewsReadNum = a.a.a.a.c_2.a(cursor, "news_read_num");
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
            cursor.close();
            query.b();
        }
        return result;
    }

    /**
     * Returns the newest row in viewNewsBySource for one source name, or null when that source has
     * no rows. Placeholder 1 carries the source name.
     */
    public NewsBrief getNewsBySource(String source) {
        b.v.t query = b.v.t.a("SELECT * FROM viewNewsBySource WHERE viewNewsBySource.news_source_name = ? ORDER BY id DESC",
                1);
        if (source == null) {
            query.a(1);
        } else {
            query.a(1, source);
        }
        Cursor cursor = b.v.c.b_2.a(database, query, false);
        NewsBrief result;
        try {
            int indexOfId = a.a.a.a.c_2.a(cursor, "id");
            int indexOfNewsPage = a.a.a.a.c_2.a(cursor, "news_page");
            int indexOfNewsImage = a.a.a.a.c_2.a(cursor, "news_image");
            int indexOfNewsHeadline = a.a.a.a.c_2.a(cursor, "news_headline");
            int indexOfNews = a.a.a.a.c_2.a(cursor, "news");
            int indexOfNewsTime = a.a.a.a.c_2.a(cursor, "news_time");
            int indexOfNewsCategory = a.a.a.a.c_2.a(cursor, "news_category");
            int indexOfNewsSourceName = a.a.a.a.c_2.a(cursor, "news_source_name");
            int indexOfNewsSourceLogo = a.a.a.a.c_2.a(cursor, "news_source_logo");
            int indexOfNewsReadNum = a.a.a.a.c_2.a(cursor, "news_read_num");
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
            query.b();
        }
        return result;
    }

    /**
     * Each adapter and statement is built once against the same database and kept for the life of
     * this object. deleteBookmarkStatement is reused across calls and handed back after each one.
     */
    public NewsDao(b.v.r database) {
        this.database = database;
        insertionAdapterOfNormalNews = new NormalNewsInsertAdapter(this, database);
        insertionAdapterOfSportNews = new SportNewsInsertAdapter(this, database);
        insertionAdapterOfBusinessNews = new BusinessNewsInsertAdapter(this, database);
        insertionAdapterOfTechnologyNews = new TechnologyNewsInsertAdapter(this, database);
        insertionAdapterOfSocialNews = new SocialNewsInsertAdapter(this, database);
        insertionAdapterOfPoliticsNews = new PoliticsNewsInsertAdapter(this, database);
        insertionAdapterOfHealthNews = new HealthNewsInsertAdapter(this, database);
        insertionAdapterOfNewsBySource = new NewsBySourceInsertAdapter(this, database);
        insertionAdapterOfNewsSource = new NewsSourceInsertAdapter(this, database);
        new BookmarkDeleteAdapter(this, database);
        insertionAdapterOfBookmark = new BookmarkInsertAdapter(this, database);
        deleteBookmarkStatement = new DeleteBookmarkStatement(this, database);
    }

    /**
     * Inserts one bookmark inside its own begin, mark and end sequence, so a throwing insert still
     * reaches database.e().
     */
    public void insertBookmark(NewsArticle newsArticle) {
        database.c();
        try {
            insertionAdapterOfBookmark.a(newsArticle);
            database.m();
        } finally {
            database.e();
        }
    }

    /**
     * Deletes every business_news row whose id is not in the list. The placeholder count is taken
     * from id.size() before binding, so the list must not change between building the SQL and the
     * loop. For example, ids [5, 9] give two placeholders, bound at positions 1 and 2. An empty
     * list leaves the parentheses empty.
     */
    public void deleteBusinessNewsExcept(List<Integer> id) {
        StringBuilder builder = b.v.c.c_2.a();
        builder.append("DELETE FROM business_news WHERE business_news.id NOT IN(");
        b.v.c.c_2.a(builder, id.size());
        String sql = builder.append(")").toString();
        b.x.a.d_2 statement = database.a(sql);
        // Placeholder positions start at 1 and advance once per element, null elements included,
        // so the positions stay aligned with the placeholders.
        int i = 1;
        for (Integer integer : id) {
            if (integer == null) {
                statement.a(i);
            } else {
                statement.a(i, integer.intValue());
            }
            i++;
        }
        database.c();
        b.x.a.a.h_2 executable = (b.x.a.a.h_2) statement;
        try {
            executable.a();
            database.m();
        } finally {
            database.e();
        }
    }

    /**
     * Deletes rows for one source whose ids are not in the list. Placeholder 1 is the source name
     * and the ids start at placeholder 2. For example, a source with ids [5, 9] binds the source
     * at 1, 5 at 2 and 9 at 3, for three placeholders in all.
     */
    public void deleteNewsBySourceExcept(List<Integer> id, String source) {
        StringBuilder builder = b.v.c.c_2.a();
        builder.append("DELETE FROM viewNewsBySource WHERE viewNewsBySource.news_source_name = ");
        builder.append("?");
        builder.append(" AND viewNewsBySource.id NOT IN(");
        // The count covers only the ids, because the source placeholder was appended separately
        // above.
        b.v.c.c_2.a(builder, id.size());
        String sql = builder.append(")").toString();
        b.x.a.d_2 statement = database.a(sql);
        if (source == null) {
            statement.a(1);
        } else {
            statement.a(1, source);
        }
        // ids follow the source name, which takes the first placeholder
        int i = 2;
        for (Integer integer : id) {
            if (integer == null) {
                statement.a(i);
            } else {
                statement.a(i, integer.intValue());
            }
            i++;
        }
        database.c();
        b.x.a.a.h_2 executable = (b.x.a.a.h_2) statement;
        try {
            executable.a();
            database.m();
        } finally {
            database.e();
        }
    }

    /**
     * Keeps only the listed ids in health_news, with the same binding rules as
     * deleteBusinessNewsExcept.
     */
    public void deleteHealthNewsExcept(List<Integer> id) {
        StringBuilder builder = b.v.c.c_2.a();
        builder.append("DELETE FROM health_news WHERE health_news.id NOT IN(");
        b.v.c.c_2.a(builder, id.size());
        String sql = builder.append(")").toString();
        b.x.a.d_2 statement = database.a(sql);
        int i = 1;
        for (Integer integer : id) {
            if (integer == null) {
                statement.a(i);
            } else {
                statement.a(i, integer.intValue());
            }
            i++;
        }
        database.c();
        b.x.a.a.h_2 executable = (b.x.a.a.h_2) statement;
        try {
            executable.a();
            database.m();
        } finally {
            database.e();
        }
    }

    /**
     * Keeps only the listed ids in normal_news, with the same binding rules as
     * deleteBusinessNewsExcept.
     */
    public void deleteNormalNewsExcept(List<Integer> list) {
        StringBuilder builder = b.v.c.c_2.a();
        builder.append("DELETE FROM normal_news WHERE normal_news.id NOT IN(");
        b.v.c.c_2.a(builder, list.size());
        String sql = builder.append(")").toString();
        b.x.a.d_2 statement = database.a(sql);
        int i = 1;
        for (Integer integer : list) {
            if (integer == null) {
                statement.a(i);
            } else {
                statement.a(i, integer.intValue());
            }
            i++;
        }
        database.c();
        b.x.a.a.h_2 executable = (b.x.a.a.h_2) statement;
        try {
            executable.a();
            database.m();
        } finally {
            database.e();
        }
    }

    /**
     * Builds the source query with its argument bound now and hands it to the factory. The query
     * is not run here.
     */
    public b.s.j_2.a_2<Integer, NewsBrief> getNewsBySourcePaged(String source) {
        b.v.t query = b.v.t.a("SELECT * FROM viewNewsBySource WHERE viewNewsBySource.news_source_name = ? ORDER BY id DESC",
                1);
        if (source == null) {
            query.a(1);
        } else {
            query.a(1, source);
        }
        return new NewsBySourceDataSourceFactory(this, query);
    }

    /**
     * Keeps only the listed ids in politics_news, with the same binding rules as
     * deleteBusinessNewsExcept.
     */
    public void deletePoliticsNewsExcept(List<Integer> id) {
        StringBuilder builder = b.v.c.c_2.a();
        builder.append("DELETE FROM politics_news WHERE politics_news.id NOT IN(");
        b.v.c.c_2.a(builder, id.size());
        String sql = builder.append(")").toString();
        b.x.a.d_2 statement = database.a(sql);
        int i = 1;
        for (Integer integer : id) {
            if (integer == null) {
                statement.a(i);
            } else {
                statement.a(i, integer.intValue());
            }
            i++;
        }
        database.c();
        b.x.a.a.h_2 executable = (b.x.a.a.h_2) statement;
        try {
            executable.a();
            database.m();
        } finally {
            database.e();
        }
    }

    /**
     * Keeps only the listed ids in social_news, with the same binding rules as
     * deleteBusinessNewsExcept.
     */
    public void deleteSocialNewsExcept(List<Integer> id) {
        StringBuilder builder = b.v.c.c_2.a();
        builder.append("DELETE FROM social_news WHERE social_news.id NOT IN(");
        b.v.c.c_2.a(builder, id.size());
        String sql = builder.append(")").toString();
        b.x.a.d_2 statement = database.a(sql);
        int i = 1;
        for (Integer integer : id) {
            if (integer == null) {
                statement.a(i);
            } else {
                statement.a(i, integer.intValue());
            }
            i++;
        }
        database.c();
        b.x.a.a.h_2 executable = (b.x.a.a.h_2) statement;
        try {
            executable.a();
            database.m();
        } finally {
            database.e();
        }
    }

    /**
     * Keeps only the listed ids in sport_news, with the same binding rules as
     * deleteBusinessNewsExcept.
     */
    public void deleteSportNewsExcept(List<Integer> id) {
        StringBuilder builder = b.v.c.c_2.a();
        builder.append("DELETE FROM sport_news WHERE sport_news.id NOT IN(");
        b.v.c.c_2.a(builder, id.size());
        String sql = builder.append(")").toString();
        b.x.a.d_2 statement = database.a(sql);
        int i = 1;
        for (Integer integer : id) {
            if (integer == null) {
                statement.a(i);
            } else {
                statement.a(i, integer.intValue());
            }
            i++;
        }
        database.c();
        b.x.a.a.h_2 executable = (b.x.a.a.h_2) statement;
        try {
            executable.a();
            database.m();
        } finally {
            database.e();
        }
    }

    /**
     * Keeps only the listed ids in technology_news, with the same binding rules as
     * deleteBusinessNewsExcept.
     */
    public void deleteTechnologyNewsExcept(List<Integer> id) {
        StringBuilder builder = b.v.c.c_2.a();
        builder.append("DELETE FROM technology_news WHERE technology_news.id NOT IN(");
        b.v.c.c_2.a(builder, id.size());
        String sql = builder.append(")").toString();
        b.x.a.d_2 statement = database.a(sql);
        int i = 1;
        for (Integer integer : id) {
            if (integer == null) {
                statement.a(i);
            } else {
                statement.a(i, integer.intValue());
            }
            i++;
        }
        database.c();
        b.x.a.a.h_2 executable = (b.x.a.a.h_2) statement;
        try {
            executable.a();
            database.m();
        } finally {
            database.e();
        }
    }

    /**
     * Bookmarks are ordered by book_mark_id, not id, newest bookmark first.
     */
    public b.s.j_2.a_2<Integer, NewsArticle> getBookmarks() {
        b.v.t query = b.v.t.a("SELECT * FROM bookmark ORDER BY book_mark_id DESC", 0);
        return new BookmarkDataSourceFactory(this, query);
    }

    /**
     * The whole list is inserted inside one begin, mark and end sequence.
     */
    public void insertBusinessNews(List<NewsCard> list) {
        database.c();
        try {
            insertionAdapterOfBusinessNews.a(list);
            database.m();
        } finally {
            database.e();
        }
    }

    public b.s.j_2.a_2<Integer, NewsCard> getBusinessNewsPaged() {
        b.v.t query = b.v.t.a("SELECT * FROM business_news ORDER BY id DESC", 0);
        return new BusinessNewsDataSourceFactory(this, query);
    }

    public void insertHealthNews(List<NewsFeedItem> list) {
        database.c();
        try {
            insertionAdapterOfHealthNews.a(list);
            database.m();
        } finally {
            database.e();
        }
    }

    public b.s.j_2.a_2<Integer, NewsFeedItem> getHealthNewsPaged() {
        b.v.t query = b.v.t.a("SELECT * FROM health_news ORDER BY id DESC", 0);
        return new HealthNewsDataSourceFactory(this, query);
    }

    public void insertNormalNews(List<SponsoredNews> list) {
        database.c();
        try {
            insertionAdapterOfNormalNews.a(list);
            database.m();
        } finally {
            database.e();
        }
    }

    /**
     * Watches only the business_news table, with at most the 2 highest-id rows. The table name
     * passed here must match the FROM clause.
     */
    public LiveData<List<NewsCard>> getBusinessNewsLive() {
        b.v.t query = b.v.t.a("SELECT * FROM business_news ORDER BY id DESC LIMIT 2", 0);
        return database.g().a(new String[]{"business_news"}, new BusinessNewsLiveCallable(this, query));
    }

    public void insertPoliticsNews(List<NewsListItem> list) {
        database.c();
        try {
            insertionAdapterOfPoliticsNews.a(list);
            database.m();
        } finally {
            database.e();
        }
    }

    /**
     * Watches politics_news, with at most the 2 highest-id rows.
     */
    public LiveData<List<NewsListItem>> getPoliticsNewsLive() {
        b.v.t query = b.v.t.a("SELECT * FROM politics_news ORDER BY id DESC LIMIT 2", 0);
        return database.g().a(new String[]{"politics_news"}, new PoliticsNewsLiveCallable(this, query));
    }

    public void insertSocialNews(List<NewsEntry> list) {
        database.c();
        try {
            insertionAdapterOfSocialNews.a(list);
            database.m();
        } finally {
            database.e();
        }
    }

    /**
     * Watches sport_news, with at most the 2 highest-id rows.
     */
    public LiveData<List<NewsRow>> getSportNewsLive() {
        b.v.t query = b.v.t.a("SELECT * FROM sport_news ORDER BY id DESC LIMIT 2", 0);
        return database.g().a(new String[]{"sport_news"}, new SportNewsLiveCallable(this, query));
    }

    public void insertSportNews(List<NewsRow> list) {
        database.c();
        try {
            insertionAdapterOfSportNews.a(list);
            database.m();
        } finally {
            database.e();
        }
    }

    public b.s.j_2.a_2<Integer, SponsoredNews> getNormalNewsPaged() {
        b.v.t query = b.v.t.a("SELECT * FROM normal_news ORDER BY id DESC", 0);
        return new NormalNewsDataSourceFactory(this, query);
    }

    public void insertTechnologyNews(List<NewsTile> list) {
        database.c();
        try {
            insertionAdapterOfTechnologyNews.a(list);
            database.m();
        } finally {
            database.e();
        }
    }

    public b.s.j_2.a_2<Integer, NewsSource> getNewsSourcePaged() {
        b.v.t query = b.v.t.a("SELECT * FROM news_source ORDER BY id DESC", 0);
        return new NewsSourceDataSourceFactory(this, query);
    }

    public void insertNewsBySource(List<NewsBrief> list) {
        database.c();
        try {
            insertionAdapterOfNewsBySource.a(list);
            database.m();
        } finally {
            database.e();
        }
    }

    public b.s.j_2.a_2<Integer, NewsListItem> getPoliticsNewsPaged() {
        b.v.t query = b.v.t.a("SELECT * FROM politics_news ORDER BY id DESC", 0);
        return new PoliticsNewsDataSourceFactory(this, query);
    }

    public b.s.j_2.a_2<Integer, NewsEntry> getSocialNewsPaged() {
        b.v.t query = b.v.t.a("SELECT * FROM social_news ORDER BY id DESC", 0);
        return new SocialNewsDataSourceFactory(this, query);
    }

    public b.s.j_2.a_2<Integer, NewsRow> getSportNewsPaged() {
        b.v.t query = b.v.t.a("SELECT * FROM sport_news ORDER BY id DESC", 0);
        return new SportNewsDataSourceFactory(this, query);
    }

    public b.s.j_2.a_2<Integer, NewsTile> getTechnologyNewsPaged() {
        b.v.t query = b.v.t.a("SELECT * FROM technology_news ORDER BY id DESC", 0);
        return new TechnologyNewsDataSourceFactory(this, query);
    }

    /**
     * normal_news shows 3 rows, where the other live queries show 2. It watches only the
     * normal_news table.
     */
    public LiveData<List<SponsoredNews>> getNormalNewsLive() {
        b.v.t query = b.v.t.a("SELECT * FROM normal_news ORDER BY id DESC LIMIT 3", 0);
        return database.g().a(new String[]{"normal_news"}, new NormalNewsLiveCallable(this, query));
    }
}
