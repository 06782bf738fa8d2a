// Stand-in for DBFlow 4's sql.language.Select: SELECT * or SELECT COUNT(*).
package com.raizlabs.android.dbflow.sql.language;

public final class Select {
  final boolean count;

  public Select(boolean count) {
    this.count = count;
  }

  /** from(table) */
  public <T> From<T> b(Class<T> table) {
    return new From<>(table);
  }
}
