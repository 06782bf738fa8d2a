// Stand-in for DBFlow 4's config.FlowManager (real name; members g, h, m as the generated code calls them):
// holds the app's one database and hands out its model adapters.
package com.raizlabs.android.dbflow.config;

import android.content.Context;

import com.microsoft.clarity.ao.b;
import com.microsoft.clarity.lo.f;
import com.microsoft.clarity.no.i;

public final class FlowManager {
  private static b database;

  private FlowManager() {}

  /** Registers the database (closing any earlier one); its file is created on first use. */
  public static synchronized void init(Context context, b definition) {
    if (database != null) database.close();
    definition.open(context.getApplicationContext());
    database = definition;
  }

  /** getInstanceAdapter */
  public static f<?> g(Class<?> modelClass) {
    return h(modelClass);
  }

  /** getModelAdapter */
  @SuppressWarnings("unchecked")
  public static <T> f<T> h(Class<T> modelClass) {
    f<?> adapter = database == null ? null : database.getModelAdapterForTable(modelClass);
    if (adapter == null) {
      // DBFlow throws InvalidDBConfiguration here, whereas this stub throws
      // IllegalArgumentException.
      throw new IllegalArgumentException("No table for " + modelClass.getName() + "; was FlowManager.init called?");
    }
    return (f<T>) adapter;
  }

  /** getTableName: the quoted name. */
  public static String m(Class<?> modelClass) {
    return h(modelClass).getTableName();
  }

  public static i getWritableDatabaseForTable(Class<?> modelClass) {
    h(modelClass);
    return database.getWritableDatabase();
  }
}
