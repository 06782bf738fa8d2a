// Stand-in for DBFlow 4's structure.cache.ModelCache (its default SimpleMapCache): models by caching id.
package com.raizlabs.android.dbflow.structure.cache;

import java.util.HashMap;
import java.util.Map;

/**
 * Lacks clear(), which DBFlow's ModelCache has.
 */
public class ModelCache<T> {
  private final Map<Object, T> models = new HashMap<>();

  /** addModel */
  public synchronized void a(Object id, T model) {
    if (id != null) models.put(id, model);
  }

  /** removeModel */
  public synchronized T d(Object id) {
    return models.remove(id);
  }

  public synchronized T get(Object id) {
    return id == null ? null : models.get(id);
  }
}
