/*
 * Concrete NewsRoomDatabase. It builds the SQLite open helper around NewsDatabaseDelegate,
 * registers the tables whose writes the invalidation tracker reports, empties them on
 * clearAllTables, and lazily creates the single NewsDao. It also exposes RoomDatabase's protected
 * callback list, database field and tracker setup so the delegate can drive opening.
 */
package com.belririo.wulo.Db;

import android.content.Context;

import app.news.db.NewsDao;
import app.news.db.NewsDao2;
import app.news.db.NewsDatabaseDelegate;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

public final class NewsRoomDatabase_Impl extends NewsRoomDatabase {

    public volatile NewsDao2 _newsDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // RoomOpenHelper runs the delegate's schema hooks when the database file is created,
        // opened or needs migrating.
        RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new NewsDatabaseDelegate(this, 21),
                        "a8cfcb6ebacf856b462e65429e5ffd6b",
                        "f13bd267551d612cf33ebf4419f1957c");
        Context context = configuration.context;
        String name = configuration.name;
        // Fails before any helper is built if the configuration has no context.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(context)
                .name(name).callback(_openCallback).build();
        // The configured factory creates the actual SupportSQLiteOpenHelper, which opens the
        // database only when it is first requested.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        // Room notifies observers only about the names in this list; clearAllTables deletes from
        // the same eleven names, and the shadow-table and view maps are empty.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "normal_news","sport_news",
                "business_news","technology_news","social_news","news_source","currency_exchange",
                "bookmark","health_news","politics_news", "viewNewsBySource");
    }

    @Override
    public void clearAllTables() {
        // Empties every table the tracker lists, in one transaction.
        final SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
        try {
            // Each DELETE runs in this transaction, and endTransaction in finally commits only if
            // setTransactionSuccessful was reached, so a failing DELETE rolls all of them back.
            beginTransaction();
            _db.execSQL("DELETE FROM `normal_news`");
            _db.execSQL("DELETE FROM `sport_news`");
            _db.execSQL("DELETE FROM `business_news`");
            _db.execSQL("DELETE FROM `technology_news`");
            _db.execSQL("DELETE FROM `social_news`");
            _db.execSQL("DELETE FROM `news_source`");
            _db.execSQL("DELETE FROM `currency_exchange`");
            _db.execSQL("DELETE FROM `bookmark`");
            _db.execSQL("DELETE FROM `health_news`");
            _db.execSQL("DELETE FROM `politics_news`");
            _db.execSQL("DELETE FROM `viewNewsBySource`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    // Bridges for NewsDatabaseDelegate (another package) to RoomDatabase's protected members.
    public List<RoomDatabase.Callback> getCallbacks() {
        return mCallbacks;
    }

    public void setDatabase(SupportSQLiteDatabase db) {
        mDatabase = db;
    }

    public void initInvalidationTracker(SupportSQLiteDatabase db) {
        internalInitInvalidationTracker(db);
    }

    @Override
    public NewsDao2 getNewsDao() {
        // Double-checked lazy creation: the volatile field lets the fast path skip locking, and
        // the synchronized recheck builds at most one NewsDao per database.
        if (_newsDao != null) {
            return _newsDao;
        } else {
            synchronized(this) {
                if(_newsDao == null) {
                    _newsDao = new NewsDao(this);
                }
                return _newsDao;
            }
        }
    }
}
