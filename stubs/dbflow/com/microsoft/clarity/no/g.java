// Stand-in for DBFlow 4's structure.database.DatabaseStatement (obfuscated as no.g), over SQLiteStatement.
// Bind indexes are 1-based.
package com.microsoft.clarity.no;

import android.database.sqlite.SQLiteStatement;

public class g implements java.io.Closeable {
  private final SQLiteStatement statement;

  public g(SQLiteStatement statement) {
    this.statement = statement;
  }

  /** bindString */
  public void j(int index, String value) {
    statement.bindString(index, value);
  }

  /** bindStringOrNull */
  public void d(int index, String value) {
    if (value == null) o(index); else statement.bindString(index, value);
  }

  /** bindNumberOrNull */
  public void b(int index, Number value) {
    // In this stub a Float or Double binds as a double, while DBFlow's bindNumberOrNull binds
    // every number through longValue().
    if (value == null) o(index);
    else if (value instanceof Float || value instanceof Double) statement.bindDouble(index, value.doubleValue());
    else statement.bindLong(index, value.longValue());
  }

  /** bindLong */
  public void l(int index, long value) {
    statement.bindLong(index, value);
  }

  /** bindFloatOrNull */
  public void g(int index, Float value) {
    b(index, value);
  }

  /** bindNull */
  public void o(int index) {
    statement.bindNull(index);
  }

  public long executeInsert() {
    return statement.executeInsert();
  }

  public long executeUpdateDelete() {
    return statement.executeUpdateDelete();
  }

  @Override
  public void close() {
    statement.close();
  }
}
