/*
 * Room database for the news tables, reached through getInstance, which builds it once per process
 * using double-checked locking on the class and a volatile field.
 */
package com.belririo.wulo.Db;

import android.content.Context;

import androidx.room.Room;

import app.news.db.NewsDao2;

import androidx.room.RoomDatabase;

@SuppressWarnings({"unused", "WeakerAccess"})
public abstract class NewsRoomDatabase extends RoomDatabase {
    public abstract NewsDao2 getNewsDao();

    public static volatile NewsRoomDatabase instance = null;

    public static NewsRoomDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (NewsRoomDatabase.class) {
                if (instance == null) {
                    // The application context keeps the database from holding an activity; the
                    // destructive fallback drops and recreates the tables on a schema version
                    // change that has no migration, losing the stored rows.
                    RoomDatabase.Builder<NewsRoomDatabase> builder = Room.databaseBuilder(context.getApplicationContext(),
                            NewsRoomDatabase.class, "news_database");
                    builder.fallbackToDestructiveMigration();
                    instance = builder.build();
                }
            }
        }
        return instance;
    }

}
