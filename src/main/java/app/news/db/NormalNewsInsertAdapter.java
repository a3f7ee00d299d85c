/*
 * Writes SponsoredNews objects into normal_news with INSERT OR REPLACE, so a row whose key already
 * exists is overwritten rather than rejected. Room compiles the statement from createQuery and
 * calls bind once per item, filling the eleven placeholders in column order.
 */
package app.news.db;

import app.news.model.SponsoredNews;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public class NormalNewsInsertAdapter extends EntityInsertionAdapter {
    public NormalNewsInsertAdapter(NewsDao newsDao, RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public String createQuery() {
        // The placeholder order must match both this column list and the indices used in bind.
        // Adding a column means changing all three together.
        return "INSERT OR REPLACE INTO `normal_news`(`id`,`news_page`,`news_image`,`news_headline`,`news`,`news_time`,`news_category`,`news_source_name`,`news_source_logo`,`news_read_num`,`news_ads`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object value) {
        // Any value that is not a SponsoredNews fails here with a ClassCastException.
        final SponsoredNews item = (SponsoredNews)value;

        statement.bindLong(1, item.id);

        // A null string is bound as SQL NULL, and the mappers read it back as null.
        if (item.newsPage == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, item.newsPage);
        }

        if (item.newsImage == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, item.newsImage);
        }

        if (item.newsHeadline == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, item.newsHeadline);
        }

        if (item.news == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, item.news);
        }

        if (item.newsTime == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, item.newsTime);
        }

        // The category is read through its getter, while the other fields are read directly.
        if (item.getNewsCategory() == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, item.getNewsCategory());
        }

        if (item.newsSourceName == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, item.newsSourceName);
        }

        if (item.newsSourceLogo == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, item.newsSourceLogo);
        }

        if (item.newsReadNum == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, item.newsReadNum);
        }

        final int newsAds;
        // Booleans are stored as integers: true binds 1 and false binds 0. NormalNewsMapper turns
        // any nonzero value back into true, so the value round-trips.
        newsAds = item.newsAds ? 1 : 0;
        statement.bindLong(11, (long) newsAds);
    }
}
