/*
 * Room database of the radio and social tables: getDb lazily builds one shared instance, and every
 * query goes through the DAO that get() returns.
 */
package com.app.yoursingleradioapp.database.dao;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

@Database(entities = {RadioEntity.class, SocialEntity.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    private static AppDatabase INSTANCE;

    public abstract DAO get();

    // The one database of the app. The splash reads and writes it on the main thread.
    public static synchronized AppDatabase getDb(Context context) {
        if (INSTANCE == null) {
            // The application context is kept, not the caller's activity; once built, later calls
            // ignore their context.
            INSTANCE = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "radio_db")
                    .allowMainThreadQueries()
                    .build();
        }
        return INSTANCE;
    }

}
