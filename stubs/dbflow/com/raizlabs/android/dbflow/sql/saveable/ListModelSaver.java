// Stand-in for DBFlow 4's sql.saveable.ListModelSaver: writes each model through its adapter (so with the
// adapter's cache and cascades), in one transaction.
package com.raizlabs.android.dbflow.sql.saveable;

import com.microsoft.clarity.lo.f;
import com.microsoft.clarity.no.i;

import java.util.Collection;

public class ListModelSaver<T> {
  private final ModelSaver<T> saver;

  public ListModelSaver(ModelSaver<T> saver) {
    this.saver = saver;
  }

  private interface Op<T> {
    void run(f<T> adapter, T model, i wrapper);
  }

  private void each(Collection<T> models, i wrapper, Op<T> op) {
    wrapper.beginTransaction();
    try {
      // Calls the adapter's own save/insert/update/delete, and so its getModelSaver(), not the
      // saver field, whereas DBFlow's ListModelSaver calls its ModelSaver directly.
      for (T model : models) op.run(saver.adapter, model, wrapper);
      wrapper.setTransactionSuccessful();
    } finally {
      wrapper.endTransaction();
    }
  }

  public void saveAll(Collection<T> models, i wrapper) {
    each(models, wrapper, f::save);
  }

  public void insertAll(Collection<T> models, i wrapper) {
    each(models, wrapper, f::insert);
  }

  public void updateAll(Collection<T> models, i wrapper) {
    each(models, wrapper, f::update);
  }

  public void deleteAll(Collection<T> models, i wrapper) {
    each(models, wrapper, f::delete);
  }
}
