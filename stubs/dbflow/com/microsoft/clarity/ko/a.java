// Stand-in for DBFlow 4's sql.saveable.CacheableListModelSaver (obfuscated as ko.a): the adapters' own writes
// keep their model cache, so this is the list saver as is.
package com.microsoft.clarity.ko;

import com.raizlabs.android.dbflow.sql.saveable.ListModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;

/**
 * Touches no cache, whereas DBFlow's CacheableListModelSaver stores saved models in the cache and
 * removes deleted ones.
 */
public class a<T> extends ListModelSaver<T> {
  public a(ModelSaver<T> saver) {
    super(saver);
  }
}
