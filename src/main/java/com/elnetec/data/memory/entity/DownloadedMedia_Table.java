/*
 * Maps DownloadedMedia objects to and from a SQLite table keyed by mediaUri. It supplies the SQL
 * text, statement binding, cursor loading, column lookup and cache-key methods that its superclass
 * drives. Every write binds columns in the fixed order mediaUri, storagePath, sizeInB, storedAt,
 * legacyTrackFilePath, matching the placeholders in the insert and update strings. storedAt passes
 * through a Date converter taken from the type-converter manager at construction. Each insert,
 * save, update and load also hands the model to the model cache under its mediaUri, and each
 * delete hands that key to the cache before the row is removed.
 */
package com.elnetec.data.memory.entity;

import android.content.ContentValues;

import com.microsoft.clarity.bo.h;
import com.microsoft.clarity.go.m;
import com.microsoft.clarity.go.o;
import com.microsoft.clarity.ho.a;
import com.microsoft.clarity.ho.b;
import com.microsoft.clarity.ho.c;
import com.microsoft.clarity.jo.g;
import com.microsoft.clarity.lo.f;
import com.microsoft.clarity.no.i;
import com.microsoft.clarity.no.j;
import com.raizlabs.android.dbflow.config.FlowManager;

import java.util.Date;

public final class DownloadedMedia_Table extends f<DownloadedMedia> {
  /**
   * mediaUri is both the primary key and the cache key. The other properties follow in the same
   * order used by ALL_COLUMN_PROPERTIES and the SQL strings.
   */
  public static final b<String> mediaUri = new b<>(DownloadedMedia.class, "mediaUri");

  public static final b<String> storagePath = new b<>(DownloadedMedia.class, "storagePath");

  public static final b<Long> sizeInB = new b<>(DownloadedMedia.class, "sizeInB");

  /**
   * storedAt has Long as its database type and Date as its model type. The resolver casts the
   * result of FlowManager.g for the model class to this table and returns that instance's
   * dateConverter, so the converter is read per instance at resolution time rather than held
   * statically.
   */
  public static final c<Long, Date> storedAt = new c<>(DownloadedMedia.class, "storedAt", true, new c.a() {
    @Override
    public h getTypeConverter(Class<?> modelClass) {
      return getDateConverter((DownloadedMedia_Table) FlowManager.g(modelClass));
    }
  });

  public static final b<String> legacyTrackFilePath = new b<>(DownloadedMedia.class, "legacyTrackFilePath");

  /**
   * The order here matches the column order of the insert and creation SQL.
   */
  public static final a[] ALL_COLUMN_PROPERTIES = new a[]{mediaUri,storagePath,sizeInB,storedAt,legacyTrackFilePath};

  private final com.microsoft.clarity.bo.f dateConverter;

  public DownloadedMedia_Table(com.microsoft.clarity.ao.c typeConverterManager, com.microsoft.clarity.ao.b databaseDefinition) {
    super(databaseDefinition);
    // The converter registered for Date is cast to this type. A converter of another class
    // registered for Date would fail here with a ClassCastException during construction.
    dateConverter = (com.microsoft.clarity.bo.f) typeConverterManager.getTypeConverterForClass(Date.class);
  }

  /**
   * Static accessor that lets the static storedAt property reach the per-instance converter.
   */
  static com.microsoft.clarity.bo.f getDateConverter(DownloadedMedia_Table adapter) {
    return adapter.dateConverter;
  }

  @Override
  public final boolean cachingEnabled() {
    return true;
  }

  @Override
  public final String[] createCachingColumns() {
    return new String[]{"`mediaUri`"};
  }

  @Override
  public final Object getCachingColumnValueFromCursor(j cursor) {
    return cursor.getString(cursor.getColumnIndex("mediaUri"));
  }

  @Override
  public final Object getCachingColumnValueFromModel(DownloadedMedia model) {
    return model.getMediaUri();
  }

  @Override
  public final Object getCachingId(DownloadedMedia model) {
    // The cache key is the primary-key value, mediaUri, so a cached object and its row share the
    // same identity.
    return getCachingColumnValueFromModel(model);
  }

  @Override
  public final String getTableName() {
    return "`DownloadedMedia`";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `DownloadedMedia`(`mediaUri`,`storagePath`,`sizeInB`,`storedAt`,`legacyTrackFilePath`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // mediaUri is the only primary-key column. storedAt is INTEGER because it holds the
    // converter's Long value, not the Date itself.
    return "CREATE TABLE IF NOT EXISTS `DownloadedMedia`(`mediaUri` TEXT, `storagePath` TEXT, `sizeInB` INTEGER, `storedAt` INTEGER, `legacyTrackFilePath` TEXT, PRIMARY KEY(`mediaUri`))";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // There are six placeholders: the five new values, then mediaUri again for the WHERE clause.
    // bindToUpdateStatement fills them in that order.
    return "UPDATE `DownloadedMedia` SET `mediaUri`=?,`storagePath`=?,`sizeInB`=?,`storedAt`=?,`legacyTrackFilePath`=? WHERE `mediaUri`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `DownloadedMedia` WHERE `mediaUri`=?";
  }

  @Override
  public final void bindToInsertStatement(com.microsoft.clarity.no.g sqLiteStatement, DownloadedMedia model, int start) {
    // Positions are offset by start, so this binding can fill placeholders beyond the first; with
    // start 0, mediaUri goes to 1 and legacyTrackFilePath to 5. A null mediaUri or storagePath is
    // bound as an empty string, not NULL.
    if (model.getMediaUri() != null) {
      sqLiteStatement.j(1 + start, model.getMediaUri());
    } else {
      sqLiteStatement.j(1 + start, "");
    }
    if (model.getStoragePath() != null) {
      sqLiteStatement.j(2 + start, model.getStoragePath());
    } else {
      sqLiteStatement.j(2 + start, "");
    }
    sqLiteStatement.l(3 + start, model.getSizeInB());
    // storedAt is converted only when present. A null Date stays null and is passed on as a null
    // Long.
    Long refdateConverter= model.getStoredAt() != null ? dateConverter.getDBValue(model.getStoredAt()) : null;
    sqLiteStatement.b(4 + start, refdateConverter);
    // legacyTrackFilePath gets no empty-string fallback, unlike mediaUri and storagePath.
    sqLiteStatement.d(5 + start, model.getLegacyTrackFilePath());
  }

  @Override
  public final void bindToInsertValues(ContentValues contentValues, DownloadedMedia model) {
    // The keys carry backticks like the SQL column names, and the same null-to-empty rule applies
    // as in statement binding.
    contentValues.put("`mediaUri`",model.getMediaUri() != null ? model.getMediaUri() : "");
    contentValues.put("`storagePath`",model.getStoragePath() != null ? model.getStoragePath() : "");
    contentValues.put("`sizeInB`", model.getSizeInB());
    Long refdateConverter= model.getStoredAt() != null ? dateConverter.getDBValue(model.getStoredAt()) : null;
    contentValues.put("`storedAt`", refdateConverter);
    contentValues.put("`legacyTrackFilePath`",model.getLegacyTrackFilePath());
  }

  @Override
  public final void bindToUpdateStatement(com.microsoft.clarity.no.g sqLiteStatement, DownloadedMedia model) {
    if (model.getMediaUri() != null) {
      sqLiteStatement.j(1, model.getMediaUri());
    } else {
      sqLiteStatement.j(1, "");
    }
    if (model.getStoragePath() != null) {
      sqLiteStatement.j(2, model.getStoragePath());
    } else {
      sqLiteStatement.j(2, "");
    }
    sqLiteStatement.l(3, model.getSizeInB());
    Long refdateConverter= model.getStoredAt() != null ? dateConverter.getDBValue(model.getStoredAt()) : null;
    sqLiteStatement.b(4, refdateConverter);
    sqLiteStatement.d(5, model.getLegacyTrackFilePath());
    // Index 6 is the WHERE key. Because it equals the value set at index 1, this update can never
    // change a row's mediaUri.
    if (model.getMediaUri() != null) {
      sqLiteStatement.j(6, model.getMediaUri());
    } else {
      sqLiteStatement.j(6, "");
    }
  }

  @Override
  public final void bindToDeleteStatement(com.microsoft.clarity.no.g sqLiteStatement, DownloadedMedia model) {
    if (model.getMediaUri() != null) {
      sqLiteStatement.j(1, model.getMediaUri());
    } else {
      sqLiteStatement.j(1, "");
    }
  }

  @Override
  public final void loadFromCursor(j cursor, DownloadedMedia model) {
    model.setMediaUri(cursor.N0("mediaUri", ""));
    model.setStoragePath(cursor.N0("storagePath", ""));
    model.setSizeInB(cursor.U("sizeInB"));
    // storedAt is set only when the column is in the cursor and not NULL. Otherwise the model
    // keeps whatever storedAt it already held, which matters when a reused instance is loaded.
    int index_storedAt = cursor.getColumnIndex("storedAt");
    if (index_storedAt != -1 && !cursor.isNull(index_storedAt)) {
      model.setStoredAt(dateConverter.getModelValue(cursor.getLong(index_storedAt)));
    }
    model.setLegacyTrackFilePath(cursor.x0("legacyTrackFilePath"));
  }

  @Override
  public final boolean exists(DownloadedMedia model, i wrapper) {
    // Existence is tested with the same mediaUri condition that getPrimaryConditionClause builds,
    // run through the given wrapper.
    return o.b().b(DownloadedMedia.class).s(getPrimaryConditionClause(model)).h(wrapper);
  }

  @Override
  public final m getPrimaryConditionClause(DownloadedMedia model) {
    m clause = m.q();
    clause.o(mediaUri.c(model.getMediaUri()));
    return clause;
  }

  @Override
  public final b getProperty(String columnName) {
    // After normalization, the name must equal one of the five backtick-quoted column names; any
    // other name throws IllegalArgumentException.
    columnName = com.microsoft.clarity.fo.c.o(columnName);
    switch(columnName) {
      case "`mediaUri`": {
        return mediaUri;
      }
      case "`storagePath`": {
        return storagePath;
      }
      case "`sizeInB`": {
        return sizeInB;
      }
      case "`storedAt`": {
        return storedAt;
      }
      case "`legacyTrackFilePath`": {
        return legacyTrackFilePath;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final a[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  protected com.microsoft.clarity.ko.a<DownloadedMedia> createListModelSaver() {
    return new com.microsoft.clarity.ko.a<DownloadedMedia>(getModelSaver());
  }

  @Override
  public final Class<DownloadedMedia> getModelClass() {
    return DownloadedMedia.class;
  }

  @Override
  public final DownloadedMedia newInstance() {
    return new DownloadedMedia();
  }

  @Override
  public final com.microsoft.clarity.jo.c createListModelLoader() {
    return new com.microsoft.clarity.jo.f<>(getModelClass());
  }

  @Override
  public final com.microsoft.clarity.jo.h createSingleModelLoader() {
    return new g<>(getModelClass());
  }

  @Override
  public final boolean delete(DownloadedMedia model) {
    // The cache call for the key comes before the superclass delete, so it runs even when no row
    // is deleted.
    getModelCache().d(getCachingId(model));
    return super.delete(model);
  }

  @Override
  public final long insert(DownloadedMedia model) {
    // The model goes to the cache only after the superclass insert returns, keyed by mediaUri.
    // rowId is passed back unchanged.
    long rowId = super.insert(model);
    getModelCache().a(getCachingId(model), model);
    return rowId;
  }

  @Override
  public final boolean save(DownloadedMedia model) {
    boolean rows = super.save(model);
    getModelCache().a(getCachingId(model), model);
    return rows;
  }

  @Override
  public final boolean update(DownloadedMedia model) {
    boolean rows = super.update(model);
    getModelCache().a(getCachingId(model), model);
    return rows;
  }

  @Override
  public final boolean delete(DownloadedMedia model, i wrapper) {
    // The wrapper overloads follow the same cache ordering as the plain ones: the key before
    // delete, and the model after insert, save, update and load.
    getModelCache().d(getCachingId(model));
    return super.delete(model, wrapper);
  }

  @Override
  public final long insert(DownloadedMedia model, i wrapper) {
    long rowId = super.insert(model, wrapper);
    getModelCache().a(getCachingId(model), model);
    return rowId;
  }

  @Override
  public final boolean save(DownloadedMedia model, i wrapper) {
    boolean rows = super.save(model, wrapper);
    getModelCache().a(getCachingId(model), model);
    return rows;
  }

  @Override
  public final boolean update(DownloadedMedia model, i wrapper) {
    boolean rows = super.update(model, wrapper);
    getModelCache().a(getCachingId(model), model);
    return rows;
  }

  @Override
  public final void load(DownloadedMedia model, i wrapper) {
    super.load(model, wrapper);
    getModelCache().a(getCachingId(model), model);
  }
}
