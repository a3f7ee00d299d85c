/*
 * Insert-or-replace adapter that writes one NewsArticle into the bookmark table, binding its ten
 * fields to the statement's placeholders.
 */
package app.news.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.news.model.NewsArticle;

@SuppressWarnings("rawtypes")
public class BookmarkInserter extends EntityInsertionAdapter<NewsArticle> {
  public BookmarkInserter(NewsDao newsDao, RoomDatabase __db) {
    super(__db);
  }

  @Override
  public String createQuery() {
    // OR REPLACE deletes any row that conflicts on a unique or primary key and then inserts.
    // nullif(?, 0) stores NULL instead of 0: a bookMarkId of 0 stores NULL, while 7 stores 7.
    return "INSERT OR REPLACE INTO `bookmark`(`book_mark_id`,`id`,`news_page`,`news_image`,`news_headline`,`news`,`news_time`,`news_category`,`news_source_name`,`news_source_logo`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, NewsArticle value) {
    // Bind indexes are 1-based and follow the column list above, so adding or reordering a column
    // means renumbering every bind after it.
    stmt.bindLong(1, value.bookMarkId);
    stmt.bindLong(2, value.id);
    // A null text field goes to bindNull, never to bindString.
    if (value.newsPage == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.newsPage);
    }
    if (value.newsImage == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.newsImage);
    }
    if (value.newsHeadline == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, value.newsHeadline);
    }
    if (value.news == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindString(6, value.news);
    }
    if (value.newsTime == null) {
      stmt.bindNull(7);
    } else {
      stmt.bindString(7, value.newsTime);
    }
    // Category is read through its getter; the other fields are read directly.
    if (value.getNewsCategory() == null) {
      stmt.bindNull(8);
    } else {
      stmt.bindString(8, value.getNewsCategory());
    }
    if (value.newsSourceName == null) {
      stmt.bindNull(9);
    } else {
      stmt.bindString(9, value.newsSourceName);
    }
    if (value.newsSourceLogo == null) {
      stmt.bindNull(10);
    } else {
      stmt.bindString(10, value.newsSourceLogo);
    }
  }
}
