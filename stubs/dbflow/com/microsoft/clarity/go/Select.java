// Stand-in for DBFlow 4's sql.language.Select: SELECT * or SELECT COUNT(*).
package com.microsoft.clarity.go;

public final class Select {
  final boolean count;

  Select(boolean count) {
    this.count = count;
  }

  /** from(table) */
  public <T> From<T> b(Class<T> table) {
    return new From<>(table);
  }
}
