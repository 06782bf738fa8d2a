// Stand-in for DBFlow 4's sql.language.From.
package com.raizlabs.android.dbflow.sql.language;

public final class From<T> {
  private final Class<T> table;

  From(Class<T> table) {
    this.table = table;
  }

  /** where(conditions...) */
  public Where<T> s(SQLOperator... conditions) {
    Where<T> where = new Where<>(table);
    for (SQLOperator condition : conditions) where.q(condition);
    return where;
  }
}
