package com.belririo.wulo.Db;

import android.content.Context;

import app.news.db.NewsDao;
import app.news.db.NewsDao2;
import app.news.db.NewsDatabaseDelegate;

import b.v.a_2;
import b.v.g_2;
import b.v.s;
import b.x.a.c_2;

import java.util.HashMap;
import java.util.Set;

public final class NewsRoomDatabase_Impl extends NewsRoomDatabase {

    public volatile NewsDao2 _newsDao;

    @Override
    public c_2 a(a_2 configuration) {
        // The delegate gets schema version 21; the two hash strings are handed to the open
        // callback with it and must stay paired with that schema.
        s _openCallback = new s(configuration, new NewsDatabaseDelegate(this, 21),
                        "a8cfcb6ebacf856b462e65429e5ffd6b",
                        "f13bd267551d612cf33ebf4419f1957c");
        Context context = configuration.b;
        String name = configuration.c;
        // Opening the database has no context to work from, so a null context is rejected before
        // any helper is made.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        final c_2.b_2 _sqliteConfig = new c_2.b_2(context, name, _openCallback, false);
        final c_2 _helper = configuration.a.a(_sqliteConfig);
        return _helper;
    }

    @Override
    public g_2 d() {
        HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        // The listed table and view names are what this tracker knows; adding a table without
        // listing it here leaves it untracked.
        return new g_2(this, _shadowTablesMap, _viewTables, "normal_news","sport_news",
                "business_news","technology_news","social_news","news_source","currency_exchange",
                "bookmark","health_news","politics_news", "viewNewsBySource");
    }

    @Override
    public NewsDao2 getNewsDao() {
        // Lazy DAO creation: the fast path skips the lock once set, and the check inside the lock
        // makes sure only one NewsDao is built.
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
