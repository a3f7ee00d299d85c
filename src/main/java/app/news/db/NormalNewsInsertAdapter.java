package app.news.db;

import app.news.model.SponsoredNews;

import b.v.b_2;
import b.v.r;
import b.x.a.f_2;

/**
 * Binds one SponsoredNews to the insert statement for normal_news.
 */
public class NormalNewsInsertAdapter extends b_2 {
    public NormalNewsInsertAdapter(NewsDao newsDao, r roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public String c() {
        // OR REPLACE means a row whose key clashes with an existing one overwrites it rather than
        // failing. The eleven placeholders map in order to bind indexes 1 to 11.
        return "INSERT OR REPLACE INTO `normal_news`(`id`,`news_page`,`news_image`,`news_headline`,`news`,`news_time`,`news_category`,`news_source_name`,`news_source_logo`,`news_read_num`,`news_ads`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void a(f_2 statement, Object value) {
        // The value must be a SponsoredNews, or this cast throws ClassCastException.
        final SponsoredNews _tmp = (SponsoredNews)value;

        // Bind indexes are 1-based and must follow the column order in the SQL above.
        statement.a(1, _tmp.id);

        if (_tmp.newsPage == null) {
            // A null field is bound as SQL NULL rather than as a string.
            statement.a(2);
        } else {
            statement.a(2, _tmp.newsPage);
        }

        if (_tmp.newsImage == null) {
            statement.a(3);
        } else {
            statement.a(3, _tmp.newsImage);
        }

        if (_tmp.newsHeadline == null) {
            statement.a(4);
        } else {
            statement.a(4, _tmp.newsHeadline);
        }

        if (_tmp.news == null) {
            statement.a(5);
        } else {
            statement.a(5, _tmp.news);
        }

        if (_tmp.newsTime == null) {
            statement.a(6);
        } else {
            statement.a(6, _tmp.newsTime);
        }

        // Category is read through its getter, while every other column reads the field directly.
        if (_tmp.getNewsCategory() == null) {
            statement.a(7);
        } else {
            statement.a(7, _tmp.getNewsCategory());
        }

        if (_tmp.newsSourceName == null) {
            statement.a(8);
        } else {
            statement.a(8, _tmp.newsSourceName);
        }

        if (_tmp.newsSourceLogo == null) {
            statement.a(9);
        } else {
            statement.a(9, _tmp.newsSourceLogo);
        }

        if (_tmp.newsReadNum == null) {
            statement.a(10);
        } else {
            statement.a(10, _tmp.newsReadNum);
        }

        final int _tmp_1;
        // The boolean is stored as 1 or 0, matching the read side, which treats any non-zero value
        // as true.
        _tmp_1 = _tmp.newsAds ? 1 : 0;
        statement.a(11, (long) _tmp_1);
    }
}
