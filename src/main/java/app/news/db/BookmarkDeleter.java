/*
 * Reusable statement that deletes every bookmark row whose headline equals the single bound
 * argument.
 */
package app.news.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

@SuppressWarnings("rawtypes")
public class BookmarkDeleter extends SharedSQLiteStatement {
  public BookmarkDeleter(NewsDao newsDao, RoomDatabase __db) {
    super(__db);
  }

  @Override
  public String createQuery() {
    return "DELETE FROM bookmark WHERE news_headline = ?";
  }
}
