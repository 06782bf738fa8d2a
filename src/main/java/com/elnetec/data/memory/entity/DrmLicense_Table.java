/*
 * Maps DrmLicense objects to and from a SQLite table keyed by keyId, holding one column for the
 * offline license key-set id. That id is a byte array in the model and is stored as TEXT, passing
 * through a ByteArrayConverter that this table creates itself rather than taking it from a
 * converter manager. Writes bind keyId and then the converted id, and update binds keyId a third
 * time for its WHERE clause. Like the other tables, each insert, save, update and load gives the
 * model to the model cache under its keyId, and each delete gives that key to the cache before the
 * row is removed.
 */
package com.elnetec.data.memory.entity;

import android.content.ContentValues;

import com.elnetec.data.memory.entity.converters.ByteArrayConverter;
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

public final class DrmLicense_Table extends f<DrmLicense> {
  public static final b<String> keyId = new b<>(DrmLicense.class, "keyId");

  /**
   * The column's database type is String and its model type is byte[]. The resolver casts the
   * instance returned by FlowManager.g to this table and returns that instance's converter.
   */
  public static final c<String, byte[]> offlineLicenseKeySetId = new c<>(DrmLicense.class, "offlineLicenseKeySetId", true, new c.a() {
    @Override
    public h getTypeConverter(Class<?> modelClass) {
      return getByteArrayConverter((DrmLicense_Table) FlowManager.g(modelClass));
    }
  });

  public static final a[] ALL_COLUMN_PROPERTIES = new a[]{keyId,offlineLicenseKeySetId};

  /**
   * Built once per table instance, so the constructor needs only the database definition.
   */
  private final ByteArrayConverter typeConverterByteArrayConverter = new ByteArrayConverter();

  public DrmLicense_Table(com.microsoft.clarity.ao.b databaseDefinition) {
    super(databaseDefinition);
  }

  /**
   * Static accessor that lets the static offlineLicenseKeySetId property reach the per-instance
   * converter.
   */
  static ByteArrayConverter getByteArrayConverter(DrmLicense_Table adapter) {
    return adapter.typeConverterByteArrayConverter;
  }

  @Override
  public final boolean cachingEnabled() {
    return true;
  }

  @Override
  public final String[] createCachingColumns() {
    return new String[]{"`keyId`"};
  }

  @Override
  public final Object getCachingColumnValueFromCursor(j cursor) {
    return cursor.getString(cursor.getColumnIndex("keyId"));
  }

  @Override
  public final Object getCachingColumnValueFromModel(DrmLicense model) {
    return model.getKeyId();
  }

  @Override
  public final Object getCachingId(DrmLicense model) {
    // The cache key equals the primary-key value, keyId.
    return getCachingColumnValueFromModel(model);
  }

  @Override
  public final String getTableName() {
    return "`DrmLicense`";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `DrmLicense`(`keyId`,`offlineLicenseKeySetId`) VALUES (?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // offlineLicenseKeySetId is TEXT because the converter's database value is a String.
    return "CREATE TABLE IF NOT EXISTS `DrmLicense`(`keyId` TEXT, `offlineLicenseKeySetId` TEXT, PRIMARY KEY(`keyId`))";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Three placeholders: the new keyId, the converted id, and keyId again for WHERE.
    return "UPDATE `DrmLicense` SET `keyId`=?,`offlineLicenseKeySetId`=? WHERE `keyId`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `DrmLicense` WHERE `keyId`=?";
  }

  @Override
  public final void bindToInsertStatement(com.microsoft.clarity.no.g sqLiteStatement, DrmLicense model, int start) {
    // With start 0, keyId binds at 1 and the id at 2. A null keyId is bound as an empty string
    // rather than NULL.
    if (model.getKeyId() != null) {
      sqLiteStatement.j(1 + start, model.getKeyId());
    } else {
      sqLiteStatement.j(1 + start, "");
    }
    // The id is converted only when non-null; a null array is bound as a null String.
    String refByteArrayConverter= model.getOfflineLicenseKeySetId() != null ? typeConverterByteArrayConverter.getDBValue(model.getOfflineLicenseKeySetId()) : null;
    sqLiteStatement.d(2 + start, refByteArrayConverter);
  }

  @Override
  public final void bindToInsertValues(ContentValues contentValues, DrmLicense model) {
    // The same null-to-empty rule for keyId applies when filling ContentValues, and the id goes
    // through the same conversion.
    contentValues.put("`keyId`",model.getKeyId() != null ? model.getKeyId() : "");
    String refByteArrayConverter= model.getOfflineLicenseKeySetId() != null ? typeConverterByteArrayConverter.getDBValue(model.getOfflineLicenseKeySetId()) : null;
    contentValues.put("`offlineLicenseKeySetId`", refByteArrayConverter);
  }

  @Override
  public final void bindToUpdateStatement(com.microsoft.clarity.no.g sqLiteStatement, DrmLicense model) {
    if (model.getKeyId() != null) {
      sqLiteStatement.j(1, model.getKeyId());
    } else {
      sqLiteStatement.j(1, "");
    }
    String refByteArrayConverter= model.getOfflineLicenseKeySetId() != null ? typeConverterByteArrayConverter.getDBValue(model.getOfflineLicenseKeySetId()) : null;
    sqLiteStatement.d(2, refByteArrayConverter);
    // The WHERE value equals the value set at index 1, so this update cannot change a row's keyId.
    if (model.getKeyId() != null) {
      sqLiteStatement.j(3, model.getKeyId());
    } else {
      sqLiteStatement.j(3, "");
    }
  }

  @Override
  public final void bindToDeleteStatement(com.microsoft.clarity.no.g sqLiteStatement, DrmLicense model) {
    if (model.getKeyId() != null) {
      sqLiteStatement.j(1, model.getKeyId());
    } else {
      sqLiteStatement.j(1, "");
    }
  }

  @Override
  public final void loadFromCursor(j cursor, DrmLicense model) {
    model.setKeyId(cursor.N0("keyId", ""));
    // The id is converted back only when the column exists in the cursor and is not NULL.
    // Otherwise the model's existing value is left untouched.
    int index_offlineLicenseKeySetId = cursor.getColumnIndex("offlineLicenseKeySetId");
    if (index_offlineLicenseKeySetId != -1 && !cursor.isNull(index_offlineLicenseKeySetId)) {
      model.setOfflineLicenseKeySetId(typeConverterByteArrayConverter.getModelValue(cursor.getString(index_offlineLicenseKeySetId)));
    }
  }

  @Override
  public final boolean exists(DrmLicense model, i wrapper) {
    // Existence uses the keyId condition from getPrimaryConditionClause, evaluated through the
    // given wrapper.
    return o.b().b(DrmLicense.class).s(getPrimaryConditionClause(model)).h(wrapper);
  }

  @Override
  public final m getPrimaryConditionClause(DrmLicense model) {
    m clause = m.q();
    clause.o(keyId.c(model.getKeyId()));
    return clause;
  }

  @Override
  public final b getProperty(String columnName) {
    // After normalization, only the backtick-quoted keyId or offlineLicenseKeySetId match;
    // anything else throws IllegalArgumentException.
    columnName = com.microsoft.clarity.fo.c.o(columnName);
    switch(columnName) {
      case "`keyId`": {
        return keyId;
      }
      case "`offlineLicenseKeySetId`": {
        return offlineLicenseKeySetId;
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
  protected com.microsoft.clarity.ko.a<DrmLicense> createListModelSaver() {
    return new com.microsoft.clarity.ko.a<DrmLicense>(getModelSaver());
  }

  @Override
  public final Class<DrmLicense> getModelClass() {
    return DrmLicense.class;
  }

  @Override
  public final DrmLicense newInstance() {
    return new DrmLicense();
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
  public final boolean delete(DrmLicense model) {
    // The key goes to the cache before the superclass delete runs, regardless of how many rows it
    // removes.
    getModelCache().d(getCachingId(model));
    return super.delete(model);
  }

  @Override
  public final long insert(DrmLicense model) {
    // The model goes to the cache after the superclass insert, under its keyId, and rowId is
    // returned as is.
    long rowId = super.insert(model);
    getModelCache().a(getCachingId(model), model);
    return rowId;
  }

  @Override
  public final boolean save(DrmLicense model) {
    boolean rows = super.save(model);
    getModelCache().a(getCachingId(model), model);
    return rows;
  }

  @Override
  public final boolean update(DrmLicense model) {
    boolean rows = super.update(model);
    getModelCache().a(getCachingId(model), model);
    return rows;
  }

  @Override
  public final boolean delete(DrmLicense model, i wrapper) {
    // The wrapper overloads repeat the same ordering: the cache key before delete, and the model
    // after insert, save, update and load.
    getModelCache().d(getCachingId(model));
    return super.delete(model, wrapper);
  }

  @Override
  public final long insert(DrmLicense model, i wrapper) {
    long rowId = super.insert(model, wrapper);
    getModelCache().a(getCachingId(model), model);
    return rowId;
  }

  @Override
  public final boolean save(DrmLicense model, i wrapper) {
    boolean rows = super.save(model, wrapper);
    getModelCache().a(getCachingId(model), model);
    return rows;
  }

  @Override
  public final boolean update(DrmLicense model, i wrapper) {
    boolean rows = super.update(model, wrapper);
    getModelCache().a(getCachingId(model), model);
    return rows;
  }

  @Override
  public final void load(DrmLicense model, i wrapper) {
    super.load(model, wrapper);
    getModelCache().a(getCachingId(model), model);
  }
}
