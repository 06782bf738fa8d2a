// Stand-in for DBFlow 4's sql.queriable.CacheableModelLoader (obfuscated as jo.g): a row whose caching id is in
// the model cache gives the cached instance (after reloadRelationships); other rows are loaded and cached.
package com.microsoft.clarity.jo;

import com.microsoft.clarity.lo.f;
import com.microsoft.clarity.no.j;

public class g<T> extends h<T> {
  public g(Class<T> modelClass) {
    super(modelClass);
  }

  @Override
  T convert(f<T> adapter, j cursor) {
    return cached(adapter, cursor);
  }

  static <T> T cached(f<T> adapter, j cursor) {
    Object id = adapter.getCachingColumnValueFromCursor(cursor);
    T model = adapter.getModelCache().get(id);
    if (model != null) {
      adapter.reloadRelationships(model, cursor);
      return model;
    }
    model = adapter.newInstance();
    adapter.loadFromCursor(cursor, model);
    adapter.getModelCache().a(id, model);
    return model;
  }
}
