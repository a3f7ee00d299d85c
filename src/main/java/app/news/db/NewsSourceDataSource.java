/*
 * Turns each page of a Room query into NewsSource objects by reading four columns per row.
 * LimitOffsetDataSource fetches the page by limit and offset and hands its cursor to convertRows.
 */
package app.news.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.List;

import app.news.model.NewsSource;

public class NewsSourceDataSource extends LimitOffsetDataSource<NewsSource> {
    public NewsSourceDataSource(NewsSourceFactory factory, RoomDatabase database, RoomSQLiteQuery query, boolean inTransaction, String... tables) {
        super(database, query, inTransaction, tables);
    }
    @Override
    public List<NewsSource> convertRows(Cursor cursor) {
        // A missing id, source_name, source_logo or source_website column throws here, before any
        // row is converted.
        final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int sourceNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "source_name");
        final int sourceLogoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "source_logo");
        final int sourceWebsiteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "source_website");

        // Sized to the rows in this page.
        final List<NewsSource> sources = new ArrayList<>(cursor.getCount());
        // One new NewsSource per row; a cursor with no rows yields an empty list.
        while (cursor.moveToNext()) {
            final NewsSource source = new NewsSource();
            source.id = cursor.getInt(idIndex);
            source.sourceName = cursor.getString(sourceNameIndex);
            source.sourceLogo = cursor.getString(sourceLogoIndex);
            source.sourceWebsite = cursor.getString(sourceWebsiteIndex);
            sources.add(source);
        }
        return sources;
    }
}
