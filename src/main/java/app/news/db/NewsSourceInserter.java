/*
 * Insert-or-replace adapter that writes one NewsSource into news_source as an id and three text
 * columns.
 */
package app.news.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.news.model.NewsSource;

@SuppressWarnings("rawtypes")
public class NewsSourceInserter extends EntityInsertionAdapter<NewsSource> {
  public NewsSourceInserter(NewsDao newsDao, RoomDatabase __db) {
    super(__db);
  }

  @Override
  public String createQuery() {
    // On a key conflict the old row is deleted before the insert, so a source saved twice keeps
    // its latest name, logo and website.
    return "INSERT OR REPLACE INTO `news_source`(`id`,`source_name`,`source_logo`,`source_website`) VALUES (?,?,?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, NewsSource value) {
    // id is a long with no null check; the null checks below apply only to the text fields.
    stmt.bindLong(1, value.id);
    if (value.sourceName == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.sourceName);
    }
    if (value.sourceLogo == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.sourceLogo);
    }
    if (value.sourceWebsite == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.sourceWebsite);
    }
  }
}
