// Stand-in for DBFlow 4's sql.saveable.CacheableListModelSaver (obfuscated as ko.a): the adapters' own writes
// keep their model cache, so this is the list saver as is.
package com.microsoft.clarity.ko;

public class a<T> extends ListModelSaver<T> {
  public a(ModelSaver<T> saver) {
    super(saver);
  }
}
