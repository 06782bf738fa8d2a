// Stand-in for DBFlow 4's config.DatabaseDefinition (obfuscated as ao.b): one SQLite database and its model
// adapters; each adapter's getCreationQuery runs when the file is created. Foreign keys stay off (DBFlow's default).
package com.microsoft.clarity.ao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.microsoft.clarity.lo.f;
import com.microsoft.clarity.no.i;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class b {
  private final Map<Class<?>, f<?>> adapters = new LinkedHashMap<>();
  private final String name;
  private final int version;
  private SQLiteOpenHelper helper;
  private i wrapper;

  protected b(String name, int version) {
    this.name = name;
    this.version = version;
  }

  protected void addModelAdapter(f<?> adapter) {
    adapters.put(adapter.getModelClass(), adapter);
  }

  public f<?> getModelAdapterForTable(Class<?> table) {
    return adapters.get(table);
  }

  /** Opens (and on first use creates) the database file in the given context. */
  public void open(Context context) {
    helper = new SQLiteOpenHelper(context, name + ".db", null, version) {
      @Override
      public void onCreate(SQLiteDatabase db) {
        for (f<?> adapter : adapters.values()) {
          db.execSQL(adapter.getCreationQuery());
        }
      }

      // Upgrading does nothing in this stub, unlike DBFlow, whose database helper runs the
      // database's migrations in onUpgrade; here a higher version number leaves the existing
      // tables as they were.
      @Override
      public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {}
    };
  }

  public synchronized i getWritableDatabase() {
    if (wrapper == null) {
      wrapper = new i(helper.getWritableDatabase());
    }
    return wrapper;
  }

  public synchronized void close() {
    if (helper != null) {
      helper.close();
    }
    wrapper = null;
  }
}
