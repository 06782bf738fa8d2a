// Stand-in for DBFlow 4's structure.ModelAdapter (obfuscated as lo.f): the base of the generated *_Table
// adapters. Writes go through the ModelSaver; loads through the model loaders; no caching unless a table
// turns it on.
package com.microsoft.clarity.lo;

import android.content.ContentValues;

import com.microsoft.clarity.go.m;
import com.microsoft.clarity.go.o;
import com.microsoft.clarity.ho.a;
import com.microsoft.clarity.no.g;
import com.microsoft.clarity.no.i;
import com.microsoft.clarity.no.j;
import com.raizlabs.android.dbflow.sql.saveable.ListModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.cache.ModelCache;

import java.util.Collection;

/**
 * Lacks DBFlow's saveForeignKeys, deleteForeignKeys and updateAutoIncrement hooks, which its
 * ModelSaver calls around each write.
 */
public abstract class f<T> {
  private final com.microsoft.clarity.ao.b database;
  private ModelCache<T> modelCache;
  private ModelSaver<T> modelSaver;
  private ListModelSaver<T> listModelSaver;
  private com.microsoft.clarity.jo.c<T> listModelLoader;
  private com.microsoft.clarity.jo.h<T> singleModelLoader;

  public f(com.microsoft.clarity.ao.b database) {
    this.database = database;
  }

  public abstract Class<T> getModelClass();

  public abstract String getTableName();

  public abstract a[] getAllColumnProperties();

  public abstract com.microsoft.clarity.ho.b getProperty(String columnName);

  public abstract String getCreationQuery();

  public abstract String getCompiledStatementQuery();

  public abstract String getUpdateStatementQuery();

  public abstract String getDeleteStatementQuery();

  public abstract void bindToInsertStatement(g statement, T model, int start);

  public abstract void bindToInsertValues(ContentValues values, T model);

  public abstract void bindToUpdateStatement(g statement, T model);

  public abstract void bindToDeleteStatement(g statement, T model);

  public abstract m getPrimaryConditionClause(T model);

  public abstract boolean exists(T model, i wrapper);

  public abstract void loadFromCursor(j cursor, T model);

  public abstract T newInstance();

  private i wrapper() {
    return database.getWritableDatabase();
  }

  public boolean cachingEnabled() {
    return false;
  }

  public String[] createCachingColumns() {
    return new String[0];
  }

  public Object getCachingColumnValueFromCursor(j cursor) {
    return null;
  }

  public Object getCachingColumnValueFromModel(T model) {
    return null;
  }

  public Object getCachingId(T model) {
    return getCachingColumnValueFromModel(model);
  }

  /** Called on a cached model that a loader returns again. */
  public void reloadRelationships(T model, j cursor) {}

  public ModelCache<T> getModelCache() {
    if (modelCache == null) modelCache = new ModelCache<>();
    return modelCache;
  }

  public com.microsoft.clarity.jo.c<T> createListModelLoader() {
    return new com.microsoft.clarity.jo.c<>(getModelClass());
  }

  public com.microsoft.clarity.jo.h<T> createSingleModelLoader() {
    return new com.microsoft.clarity.jo.h<>(getModelClass());
  }

  protected ListModelSaver<T> createListModelSaver() {
    return new ListModelSaver<>(getModelSaver());
  }

  public com.microsoft.clarity.jo.c<T> getListModelLoader() {
    if (listModelLoader == null) listModelLoader = createListModelLoader();
    return listModelLoader;
  }

  public com.microsoft.clarity.jo.h<T> getSingleModelLoader() {
    if (singleModelLoader == null) singleModelLoader = createSingleModelLoader();
    return singleModelLoader;
  }

  public ModelSaver<T> getModelSaver() {
    if (modelSaver == null) modelSaver = new ModelSaver<>(this);
    return modelSaver;
  }

  public ListModelSaver<T> getListModelSaver() {
    if (listModelSaver == null) listModelSaver = createListModelSaver();
    return listModelSaver;
  }

  public boolean exists(T model) {
    return exists(model, wrapper());
  }

  /** Fills the model from its row, found by its primary key; does nothing when there is none. */
  public void load(T model, i wrapper) {
    try (j cursor = o.a().b(getModelClass()).s(getPrimaryConditionClause(model)).query(wrapper)) {
      if (cursor.moveToFirst()) loadFromCursor(cursor, model);
    }
  }

  public void load(T model) {
    load(model, wrapper());
  }

  public boolean save(T model) {
    return getModelSaver().save(model, wrapper());
  }

  public boolean save(T model, i wrapper) {
    return getModelSaver().save(model, wrapper);
  }

  public long insert(T model) {
    return getModelSaver().insert(model, wrapper());
  }

  public long insert(T model, i wrapper) {
    return getModelSaver().insert(model, wrapper);
  }

  public boolean update(T model) {
    return getModelSaver().update(model, wrapper());
  }

  public boolean update(T model, i wrapper) {
    return getModelSaver().update(model, wrapper);
  }

  public boolean delete(T model) {
    return getModelSaver().delete(model, wrapper());
  }

  public boolean delete(T model, i wrapper) {
    return getModelSaver().delete(model, wrapper);
  }

  public void saveAll(Collection<T> models) {
    getListModelSaver().saveAll(models, wrapper());
  }

  public void saveAll(Collection<T> models, i wrapper) {
    getListModelSaver().saveAll(models, wrapper);
  }

  public void insertAll(Collection<T> models) {
    getListModelSaver().insertAll(models, wrapper());
  }

  public void insertAll(Collection<T> models, i wrapper) {
    getListModelSaver().insertAll(models, wrapper);
  }

  public void updateAll(Collection<T> models) {
    getListModelSaver().updateAll(models, wrapper());
  }

  public void updateAll(Collection<T> models, i wrapper) {
    getListModelSaver().updateAll(models, wrapper);
  }

  public void deleteAll(Collection<T> models) {
    getListModelSaver().deleteAll(models, wrapper());
  }

  public void deleteAll(Collection<T> models, i wrapper) {
    getListModelSaver().deleteAll(models, wrapper);
  }
}
