// Stands in for the attribution SDK's SQLite helper (not served by any registry).
package co.ab180.airbridge.internal.storage.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/** The SDK's database: the event queue and the collected error logs. */
internal class DatabaseHelper(context: Context) : SQLiteOpenHelper(context, "airbridge.db", null, 1) {
    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE event (uuid TEXT PRIMARY KEY, created_at INTEGER, type INTEGER, body TEXT, size INTEGER)")
        db.execSQL("CREATE TABLE log (uuid TEXT PRIMARY KEY, level INTEGER, data TEXT)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
}
