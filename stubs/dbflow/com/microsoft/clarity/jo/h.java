// Stand-in for DBFlow 4's sql.queriable.SingleModelLoader (obfuscated as jo.h): the first row of a cursor as a model.
package com.microsoft.clarity.jo;

import com.microsoft.clarity.lo.f;
import com.microsoft.clarity.no.j;
import com.raizlabs.android.dbflow.config.FlowManager;

public class h<T> {
  final Class<T> modelClass;

  public h(Class<T> modelClass) {
    this.modelClass = modelClass;
  }

  /** Loads the first row (null if none) and closes the cursor. */
  public T load(j cursor) {
    try (j c = cursor) {
      return c.moveToFirst() ? convert(FlowManager.h(modelClass), c) : null;
    }
  }

  T convert(f<T> adapter, j cursor) {
    T model = adapter.newInstance();
    adapter.loadFromCursor(cursor, model);
    return model;
  }
}
