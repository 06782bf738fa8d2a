// Stand-in for DBFlow 4's structure.database.DatabaseWrapper (obfuscated as no.i), over Android's SQLiteDatabase.
package com.microsoft.clarity.no;

import android.database.sqlite.SQLiteDatabase;

/**
 * Unlike DBFlow's DatabaseWrapper, has no execSQL, query, insert, update or delete.
 */
public class i {
  private final SQLiteDatabase database;

  public i(SQLiteDatabase database) {
    this.database = database;
  }

  public g compileStatement(String sql) {
    return new g(database.compileStatement(sql));
  }

  public j rawQuery(String sql, String[] args) {
    return new j(database.rawQuery(sql, args));
  }

  public void beginTransaction() {
    database.beginTransaction();
  }

  public void setTransactionSuccessful() {
    database.setTransactionSuccessful();
  }

  public void endTransaction() {
    database.endTransaction();
  }
}
