/*
 * Room deletion adapter for bookmark rows: createQuery supplies a DELETE keyed only on
 * book_mark_id, and bind fills its single placeholder from each NewsArticle's bookMarkId, so no
 * other field decides which row goes.
 */
package app.news.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.news.model.NewsArticle;

/**
 * Deletes NewsArticle objects from bookmark by their book_mark_id key.
 */
@SuppressWarnings("rawtypes")
public class BookmarkDeleteAdapter extends EntityDeletionOrUpdateAdapter<NewsArticle> {
  public BookmarkDeleteAdapter(NewsDao newsDao, RoomDatabase __db) {
    super(__db);
  }

  @Override
  public String createQuery() {
    return "DELETE FROM `bookmark` WHERE `book_mark_id` = ?";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, NewsArticle value) {
    stmt.bindLong(1, value.bookMarkId);
  }
}
