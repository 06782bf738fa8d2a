// Stand-in for DBFlow 4's sql.queriable.ListModelLoader (obfuscated as jo.c): every row of a cursor as a model.
package com.microsoft.clarity.jo;

import com.microsoft.clarity.lo.f;
import com.microsoft.clarity.no.j;
import com.raizlabs.android.dbflow.config.FlowManager;

import java.util.ArrayList;
import java.util.List;

public class c<T> {
  final Class<T> modelClass;

  public c(Class<T> modelClass) {
    this.modelClass = modelClass;
  }

  /** Loads all rows and closes the cursor. */
  public List<T> load(j cursor) {
    List<T> models = new ArrayList<>();
    f<T> adapter = FlowManager.h(modelClass);
    try (j c = cursor) {
      while (c.moveToNext()) {
        models.add(convert(adapter, c));
      }
    }
    return models;
  }

  T convert(f<T> adapter, j cursor) {
    T model = adapter.newInstance();
    adapter.loadFromCursor(cursor, model);
    return model;
  }
}
