// Stand-in for DBFlow 4's sql.queriable.CacheableListModelLoader (obfuscated as jo.f): as jo.c, through the
// model cache like jo.g.
package com.microsoft.clarity.jo;

import com.microsoft.clarity.no.j;

public class f<T> extends c<T> {
  public f(Class<T> modelClass) {
    super(modelClass);
  }

  @Override
  T convert(com.microsoft.clarity.lo.f<T> adapter, j cursor) {
    return g.cached(adapter, cursor);
  }
}
