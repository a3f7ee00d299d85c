/*
 * Turns rows of a paged bookmark query into NewsArticle objects for Room's limit/offset paging
 * source. LimitOffsetDataSource runs the query with LIMIT and OFFSET for each page and hands each
 * resulting cursor to convertRows. This class maps those columns to fields.
 */
package app.news.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;

import app.news.model.NewsArticle;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"rawtypes", "unchecked"})
public class BookmarkCursorMapper extends LimitOffsetDataSource<NewsArticle> {

	public BookmarkCursorMapper(BookmarkFactory bookmarkFactory, RoomDatabase db, RoomSQLiteQuery query, boolean inTransaction, String... tableNames) {
		super(db, query, inTransaction, tableNames);
	}

	@Override
	public List<NewsArticle> convertRows(Cursor cursor) {
		// Column positions are resolved once per cursor, not once per row. getColumnIndexOrThrow
		// throws if the result lacks any of these ten names, so the query must select every one of
		// them.
		final int _cursorIndexOfbookMarkId = CursorUtil.getColumnIndexOrThrow(cursor, "book_mark_id");
		final int _cursorIndexOfid = CursorUtil.getColumnIndexOrThrow(cursor, "id");
		final int _cursorIndexOfnewsPage = CursorUtil.getColumnIndexOrThrow(cursor, "news_page");
		final int _cursorIndexOfnewsImage = CursorUtil.getColumnIndexOrThrow(cursor, "news_image");
		final int _cursorIndexOfnewsHeadline = CursorUtil.getColumnIndexOrThrow(cursor, "news_headline");
		final int _cursorIndexOfnews = CursorUtil.getColumnIndexOrThrow(cursor, "news");
		final int _cursorIndexOfnewsTime = CursorUtil.getColumnIndexOrThrow(cursor, "news_time");
		final int _cursorIndexOfNewsCategory = CursorUtil.getColumnIndexOrThrow(cursor, "news_category");
		final int _cursorIndexOfNewsSourceName = CursorUtil.getColumnIndexOrThrow(cursor, "news_source_name");
		final int _cursorIndexOfNewsSourceLogo = CursorUtil.getColumnIndexOrThrow(cursor, "news_source_logo");
		// Presized to the row count; an empty page yields an empty list.
		final List<NewsArticle> _result = new ArrayList<>(cursor.getCount());
		// Starting before the first row, moveToNext visits each row once and returns false after
		// the last.
		while (cursor.moveToNext()) {
			final String _tmpNewsPage;
			_tmpNewsPage = cursor.getString(_cursorIndexOfnewsPage);
			final String _tmpNewsImage;
			_tmpNewsImage = cursor.getString(_cursorIndexOfnewsImage);
			final String _tmpNewsHeadline;
			_tmpNewsHeadline = cursor.getString(_cursorIndexOfnewsHeadline);
			final String _tmpNews;
			_tmpNews = cursor.getString(_cursorIndexOfnews);
			final String _tmpNewsTime;
			_tmpNewsTime = cursor.getString(_cursorIndexOfnewsTime);
			final String _tmpNewsSourceName;
			_tmpNewsSourceName = cursor.getString(_cursorIndexOfNewsSourceName);
			final String _tmpNewsSourceLogo;
			_tmpNewsSourceLogo = cursor.getString(_cursorIndexOfNewsSourceLogo);
			final NewsArticle _item;
			// The constructor takes seven strings in this order: image, headline, body, time,
			// source name, logo, page. That differs from the column order, and because every
			// argument is a String, a swapped pair would compile and store values in the wrong
			// fields.
			_item = new NewsArticle(_tmpNewsImage, _tmpNewsHeadline, _tmpNews, _tmpNewsTime, _tmpNewsSourceName, _tmpNewsSourceLogo, _tmpNewsPage);
			final int _tmpBookMarkId;
			// The two int keys and the category are not constructor arguments, so they are set on
			// fields after construction.
			_tmpBookMarkId = cursor.getInt(_cursorIndexOfbookMarkId);
			_item.bookMarkId = _tmpBookMarkId;
			final int _tmpId;
			_tmpId = cursor.getInt(_cursorIndexOfid);
			_item.id = _tmpId;
			final String _tmpNewsCategory;
			_tmpNewsCategory = cursor.getString(_cursorIndexOfNewsCategory);
			_item.newsCategory = _tmpNewsCategory;
			_result.add(_item);
		}
		return _result;
	}
}
