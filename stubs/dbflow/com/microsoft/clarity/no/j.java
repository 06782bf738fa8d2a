// Stand-in for DBFlow 4's structure.database.FlowCursor (obfuscated as no.j): a CursorWrapper whose
// get...OrDefault readers give the default when the column is absent or NULL.
package com.microsoft.clarity.no;

import android.database.Cursor;
import android.database.CursorWrapper;

public class j extends CursorWrapper {
  public j(Cursor cursor) {
    super(cursor);
  }

  private boolean has(int index) {
    return index != -1 && !isNull(index);
  }

  /** getStringOrDefault(name) */
  public String x0(String name) {
    return N0(name, null);
  }

  /** getStringOrDefault(name, default) */
  public String N0(String name, String defValue) {
    int index = getColumnIndex(name);
    return has(index) ? getString(index) : defValue;
  }

  /** getIntOrDefault(name) */
  public int x(String name) {
    int index = getColumnIndex(name);
    return has(index) ? getInt(index) : 0;
  }

  /** getLongOrDefault(name) */
  public long U(String name) {
    int index = getColumnIndex(name);
    return has(index) ? getLong(index) : 0L;
  }

  /** getIntOrDefault(name, default) */
  public Integer B(String name, Integer defValue) {
    int index = getColumnIndex(name);
    return has(index) ? Integer.valueOf(getInt(index)) : defValue;
  }

  /** getLongOrDefault(name, default) */
  public Long e0(String name, Long defValue) {
    int index = getColumnIndex(name);
    return has(index) ? Long.valueOf(getLong(index)) : defValue;
  }

  /** getFloatOrDefault(name, default) */
  public Float n(String name, Float defValue) {
    int index = getColumnIndex(name);
    return has(index) ? Float.valueOf(getFloat(index)) : defValue;
  }

  /** getBoolean(index) */
  public boolean c(int index) {
    return getInt(index) == 1;
  }
}
