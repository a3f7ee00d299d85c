package com.belririo.wulo.Db;

import android.content.Context;

import a.a.a.a.c_2;

import app.news.db.NewsDao2;

import b.v.r;

@SuppressWarnings({"unused", "WeakerAccess"})
public abstract class NewsRoomDatabase extends r {
    public abstract NewsDao2 getNewsDao();

    public static volatile NewsRoomDatabase instance = null;

    // Double-checked lazy singleton: the volatile field plus the lock keeps concurrent first calls
    // from building two databases.
    public static NewsRoomDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (NewsRoomDatabase.class) {
                if (instance == null) {
                    // Uses the application context so the singleton does not hold on to an
                    // activity passed in by a caller.
                    r.a_2 builder = c_2.a(context.getApplicationContext(),
                            NewsRoomDatabase.class, "news_database");
                    builder.k = false;
                    builder.l = true;
                    instance = (NewsRoomDatabase) builder.a();
                }
            }
        }
        return instance;
    }

}
