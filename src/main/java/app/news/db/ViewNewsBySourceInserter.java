/*
 * Insert-or-replace adapter that writes one NewsBrief, the type SourceLoader fetches, into
 * viewNewsBySource, binding ten fields to placeholders by position.
 */
package app.news.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.news.model.NewsBrief;

@SuppressWarnings("rawtypes")
public class ViewNewsBySourceInserter extends EntityInsertionAdapter<NewsBrief> {
  public ViewNewsBySourceInserter(NewsDao newsDao, RoomDatabase __db) {
    super(__db);
  }

  @Override
  public String createQuery() {
    // The table name is mixed case, unlike the other news tables. A key conflict deletes the old
    // row and inserts the new one.
    return "INSERT OR REPLACE INTO `viewNewsBySource`(`id`,`news_page`,`news_image`,`news_headline`,`news`,`news_time`,`news_category`,`news_source_name`,`news_source_logo`,`news_read_num`) VALUES (?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, NewsBrief value) {
    // id is bound directly as a long; there is no null check and no mapping of 0 to NULL.
    stmt.bindLong(1, value.id);
    // Text fields bind NULL when null and a string otherwise, each at its fixed 1-based index.
    if (value.newsPage == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.newsPage);
    }
    if (value.newsImage == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.newsImage);
    }
    if (value.newsHeadline == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.newsHeadline);
    }
    if (value.news == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, value.news);
    }
    if (value.newsTime == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindString(6, value.newsTime);
    }
    // Category comes through getNewsCategory, unlike the fields read directly.
    if (value.getNewsCategory() == null) {
      stmt.bindNull(7);
    } else {
      stmt.bindString(7, value.getNewsCategory());
    }
    if (value.newsSourceName == null) {
      stmt.bindNull(8);
    } else {
      stmt.bindString(8, value.newsSourceName);
    }
    if (value.newsSourceLogo == null) {
      stmt.bindNull(9);
    } else {
      stmt.bindString(9, value.newsSourceLogo);
    }
    // The read count is text and takes the final placeholder, index 10.
    if (value.newsReadNum == null) {
      stmt.bindNull(10);
    } else {
      stmt.bindString(10, value.newsReadNum);
    }
  }
}
