// Stand-in for DBFlow 4's sql.QueryBuilder (obfuscated as fo.c): only quoteIfNeeded (o).
package com.microsoft.clarity.fo;

public final class c {
  private c() {}

  /** Wraps a name in back-ticks unless it is already quoted. */
  public static String o(String name) {
    return name == null || name.startsWith("`") ? name : "`" + name + "`";
  }
}
