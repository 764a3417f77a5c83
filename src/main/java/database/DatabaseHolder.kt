/*
 * Creates and opens the app's SQLite file at schema version 1. onCreate builds both tables the
 * first time the file is opened. addNews and addPush insert rows through the writable handle, and
 * openDatabase returns the readable one.
 */
package database

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import app.driver.events.PushSpecification

/**
 * The app's SQLite database. table_news marks unread news with is_new_news=1; table_push keeps the
 * dispatch's push messages.
 */
class DatabaseHolder(context: Context) : SQLiteOpenHelper(context, "driver.db", null, 1) {
    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE table_news (_id INTEGER PRIMARY KEY, is_new_news INTEGER, title TEXT, text TEXT)")
        db.execSQL("CREATE TABLE table_push (_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, text TEXT, type TEXT, time INTEGER)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }

    fun openDatabase(): SQLiteDatabase = readableDatabase

    /**
     * Stores a news item once, unread; false when it was stored before.
     */
    fun addNews(id: Long, title: String?, text: String?): Boolean =
        writableDatabase.insertWithOnConflict("table_news", null, ContentValues().apply {
            // The news id is the primary key, so under CONFLICT_IGNORE a repeated id inserts
            // nothing. insertWithOnConflict then returns -1, which turns into false.
            put("_id", id)
            put("is_new_news", 1)
            put("title", title)
            put("text", text)
        }, SQLiteDatabase.CONFLICT_IGNORE) != -1L

    fun addPush(push: PushSpecification) {
        // Because _id is AUTOINCREMENT, each push gets a new row even when its content repeats an
        // earlier one.
        writableDatabase.insert("table_push", null, ContentValues().apply {
            put("title", push.title)
            put("text", push.text)
            put("type", push.type)
            // The stored time is the moment of insertion in epoch milliseconds, not a time carried
            // by the push.
            put("time", System.currentTimeMillis())
        })
    }
}
