// Stand-in for DBFlow 4's sql.saveable.ModelSaver: insert, update and delete through the adapter's
// compiled statements and bind methods; save updates an existing row or inserts a new one.
package com.raizlabs.android.dbflow.sql.saveable;

import com.microsoft.clarity.lo.f;
import com.microsoft.clarity.no.g;
import com.microsoft.clarity.no.i;

public class ModelSaver<T> {
  final f<T> adapter;

  public ModelSaver(f<T> adapter) {
    this.adapter = adapter;
  }

  public boolean save(T model, i wrapper) {
    return adapter.exists(model, wrapper) && update(model, wrapper) || insert(model, wrapper) > -1;
  }

  /** A plain INSERT: an existing primary key throws. */
  public long insert(T model, i wrapper) {
    try (g statement = wrapper.compileStatement(adapter.getCompiledStatementQuery())) {
      adapter.bindToInsertStatement(statement, model, 0);
      // Writes nothing back and sends no change notification, whereas DBFlow's ModelSaver puts the
      // new id into the model's auto-increment field and notifies listeners.
      return statement.executeInsert();
    }
  }

  public boolean update(T model, i wrapper) {
    try (g statement = wrapper.compileStatement(adapter.getUpdateStatementQuery())) {
      adapter.bindToUpdateStatement(statement, model);
      return statement.executeUpdateDelete() != 0;
    }
  }

  public boolean delete(T model, i wrapper) {
    try (g statement = wrapper.compileStatement(adapter.getDeleteStatementQuery())) {
      adapter.bindToDeleteStatement(statement, model);
      return statement.executeUpdateDelete() != 0;
    }
  }
}
