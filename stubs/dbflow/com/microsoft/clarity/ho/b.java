// Stand-in for DBFlow 4's property.Property (obfuscated as ho.b): a column that builds conditions.
package com.microsoft.clarity.ho;

import com.raizlabs.android.dbflow.sql.language.Operator;

public class b<T> implements a {
  final Class<?> table;
  final String column;

  public b(Class<?> table, String column) {
    this.table = table;
    this.column = com.microsoft.clarity.fo.c.o(column);
  }

  /** The value as stored in the column. */
  Object toDb(Object value) {
    return value;
  }

  /** eq(value): column = value, or IS NULL for null. */
  public Operator c(T value) {
    return new Operator(column, toDb(value), false);
  }

  /** eq(other column), or IS NULL for null. */
  public Operator b(a other) {
    return new Operator(column, other == null ? null : ((b<?>) other).column, true);
  }
}
