// Stand-in for DBFlow 4's sql.language.SQLite (obfuscated as go.o): select() and selectCountOf().
package com.microsoft.clarity.go;

import com.raizlabs.android.dbflow.sql.language.Select;

public final class o {
  private o() {}

  /** select() */
  public static Select a() {
    return new Select(false);
  }

  /** selectCountOf() */
  public static Select b() {
    return new Select(true);
  }
}
