package database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * The app's SQLite database. table_news marks unread news with is_new_news=1.
 */
class DatabaseHolder(context: Context) : SQLiteOpenHelper(context, "driver.db", null, 1) {
    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE table_news (_id INTEGER PRIMARY KEY, is_new_news INTEGER, title TEXT, text TEXT)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }

    fun openDatabase(): SQLiteDatabase = readableDatabase
}
