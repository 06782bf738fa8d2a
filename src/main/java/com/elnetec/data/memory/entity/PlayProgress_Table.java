/*
 * Maps PlayProgress objects to rows of the PlayProgress table, which is keyed by audiobookId. It
 * supplies the SQL text for creating the table and for insert, update and delete, binds model
 * fields into statement slots in column order, and reads rows back into models. Every load,
 * insert, save and update also puts the model into the model cache under its audiobookId, and each
 * delete first removes that cache entry. Both Date columns go through the one converter taken from
 * the database holder in the constructor. A null audiobookId is written as an empty string, so all
 * models with a null id share one row.
 */
package com.elnetec.data.memory.entity;

import android.content.ContentValues;

import com.elnetec.data.memory.entity.enums.SyncState;
import com.microsoft.clarity.bo.h;
import com.microsoft.clarity.go.m;
import com.microsoft.clarity.go.o;
import com.microsoft.clarity.ho.a;
import com.microsoft.clarity.ho.b;
import com.microsoft.clarity.ho.c;
import com.microsoft.clarity.ho.d;
import com.microsoft.clarity.jo.g;
import com.microsoft.clarity.lo.f;
import com.microsoft.clarity.no.i;
import com.microsoft.clarity.no.j;
import com.raizlabs.android.dbflow.config.FlowManager;

import java.util.Date;

public final class PlayProgress_Table extends f<PlayProgress> {
  /**
   * Each descriptor names one column of PlayProgress, and getProperty returns these same static
   * instances.
   */
  public static final b<String> audiobookId = new b<>(PlayProgress.class, "audiobookId");

  public static final b<Integer> overallProgressInMs = new b<>(PlayProgress.class, "overallProgressInMs");

  public static final b<Integer> overallProgressPercent = new b<>(PlayProgress.class, "overallProgressPercent");

  public static final d<String, SyncState> syncState = new d<>(PlayProgress.class, "syncState");

  /**
   * The callback finds the table instance through FlowManager at call time and returns its Date
   * converter, because that converter is an instance field that does not exist when this static
   * field is created.
   */
  public static final c<Long, Date> syncedAt = new c<>(PlayProgress.class, "syncedAt", true,
      new c.a() {
        @Override
        public h getTypeConverter(
            Class<?> modelClass) {
          return PlayProgress_Table.getDateTypeConverter((PlayProgress_Table)FlowManager.g(modelClass));
        }
      });

  public static final c<Long, Date> createdAt = new c<>(PlayProgress.class, "createdAt", true,
      new c.a() {
        @Override
        public h getTypeConverter(
            Class<?> modelClass) {
          return PlayProgress_Table.getDateTypeConverter((PlayProgress_Table)FlowManager.g(modelClass));
        }
      });

  /**
   * Listed in the same order as the columns in the CREATE and INSERT statements and as the slots
   * in the bind methods.
   */
  public static final a[] ALL_COLUMN_PROPERTIES = new a[]{audiobookId, overallProgressInMs, overallProgressPercent, syncState, syncedAt, createdAt};

  /**
   * Assigned once in the constructor and used to convert syncedAt and createdAt in both
   * directions.
   */
  private final com.microsoft.clarity.bo.f dateTypeConverter;

  public PlayProgress_Table(com.microsoft.clarity.ao.c databaseHolder,
      com.microsoft.clarity.ao.b databaseDefinition) {
    super(databaseDefinition);
    dateTypeConverter = (com.microsoft.clarity.bo.f)databaseHolder.getTypeConverterForClass(Date.class);
  }

  @Override
  public final boolean cachingEnabled() {
    // Caching is on, which is why load, insert, save, update and delete all touch getModelCache.
    return true;
  }

  @Override
  public final com.microsoft.clarity.jo.c createListModelLoader(
      ) {
    return new com.microsoft.clarity.jo.f<PlayProgress>(getModelClass());
  }

  @Override
  public final Object getCachingColumnValueFromCursor(j cursor) {
    // Reads the cache key from the row's audiobookId column, the same key
    // getCachingColumnValueFromModel takes from a model.
    return cursor.getString(cursor.getColumnIndex("audiobookId"));
  }

  @Override
  public final com.microsoft.clarity.jo.h createSingleModelLoader(
      ) {
    return new g<PlayProgress>(getModelClass());
  }

  @Override
  public final Object getCachingColumnValueFromModel(PlayProgress model) {
    return model.getAudiobookId();
  }

  @Override
  protected com.microsoft.clarity.ko.a<PlayProgress> createListModelSaver() {
    return new com.microsoft.clarity.ko.a<PlayProgress>(getModelSaver());
  }

  @Override
  public final Object getCachingId(PlayProgress model) {
    return getCachingColumnValueFromModel(model);
  }

  @Override
  public final String[] createCachingColumns() {
    // The single caching column is the primary key column.
    return new String[]{"`audiobookId`"};
  }

  @Override
  public final String getTableName() {
    return "`PlayProgress`";
  }

  @Override
  public final String getCreationQuery() {
    // audiobookId is the TEXT primary key, so a second insert with the same id hits the key
    // constraint.
    return "CREATE TABLE IF NOT EXISTS `PlayProgress`(`audiobookId` TEXT, `overallProgressInMs` INTEGER, `overallProgressPercent` INTEGER, `syncState` TEXT, `syncedAt` INTEGER, `createdAt` INTEGER, PRIMARY KEY(`audiobookId`))";
  }

  @Override
  public final void bindToInsertStatement(com.microsoft.clarity.no.g statement, PlayProgress model,
      int start) {
    // A null id is bound as an empty string, so the primary key slot always gets a value.
    if (model.getAudiobookId() != null){
      statement.j(1 + start, model.getAudiobookId());
    } else {
      statement.j(1 + start, "");
    }
    // Slot numbers shift by start: with start 0 the values fill slots 1 to 6, and with start 6
    // they fill slots 7 to 12.
    statement.l(2 + start, model.getOverallProgressInMs());
    statement.b(3 + start, model.getOverallProgressPercent());
    // The enum is stored by its constant name, which loadFromCursor turns back into a value with
    // valueOf.
    statement.d(4 + start, model.getSyncState() != null ? model.getSyncState().name() : null);
    // A null date stays null; otherwise the converter turns it into the value stored in the
    // INTEGER column.
    statement.b(5 + start, model.getSyncedAt() != null ? dateTypeConverter.getDBValue(model.getSyncedAt()) : null);
    statement.b(6 + start, model.getCreatedAt() != null ? dateTypeConverter.getDBValue(model.getCreatedAt()) : null);
  }

  @Override
  public final void bindToInsertValues(ContentValues values, PlayProgress model) {
    // Follows the same rules as bindToInsertStatement: an empty string for a null id, and a null
    // for a missing state or date.
    values.put("`audiobookId`", model.getAudiobookId() != null ? model.getAudiobookId() : "");
    values.put("`overallProgressInMs`", model.getOverallProgressInMs());
    values.put("`overallProgressPercent`", model.getOverallProgressPercent());
    values.put("`syncState`", model.getSyncState() != null ? model.getSyncState().name() : null);
    values.put("`syncedAt`", model.getSyncedAt() != null ? dateTypeConverter.getDBValue(model.getSyncedAt()) : null);
    values.put("`createdAt`", model.getCreatedAt() != null ? dateTypeConverter.getDBValue(model.getCreatedAt()) : null);
  }

  @Override
  public final void bindToUpdateStatement(com.microsoft.clarity.no.g statement,
      PlayProgress model) {
    // Slots 1 to 6 fill the SET list of getUpdateStatementQuery, in table column order.
    if (model.getAudiobookId() != null){
      statement.j(1, model.getAudiobookId());
    } else {
      statement.j(1, "");
    }
    statement.l(2, model.getOverallProgressInMs());
    statement.b(3, model.getOverallProgressPercent());
    statement.d(4, model.getSyncState() != null ? model.getSyncState().name() : null);
    statement.b(5, model.getSyncedAt() != null ? dateTypeConverter.getDBValue(model.getSyncedAt()) : null);
    statement.b(6, model.getCreatedAt() != null ? dateTypeConverter.getDBValue(model.getCreatedAt()) : null);
    // Slot 7 is the WHERE key. It uses the same id as slot 1, so an update never moves a row to a
    // new key.
    if (model.getAudiobookId() != null){
      statement.j(7, model.getAudiobookId());
    } else {
      statement.j(7, "");
    }
  }

  @Override
  public final void bindToDeleteStatement(com.microsoft.clarity.no.g statement,
      PlayProgress model) {
    // Binds only the key, which fills the single placeholder in getDeleteStatementQuery.
    if (model.getAudiobookId() != null){
      statement.j(1, model.getAudiobookId());
    } else {
      statement.j(1, "");
    }
  }

  @Override
  public final boolean exists(PlayProgress model, i wrapper) {
    // Checks for a row through the same audiobookId condition that getPrimaryConditionClause
    // builds.
    return o.b().b(PlayProgress.class)
    .s(getPrimaryConditionClause(model))
    .h(wrapper);
  }

  @Override
  public final m getPrimaryConditionClause(
      PlayProgress model) {
    // The condition uses audiobookId alone, matching the single-column primary key.
    m clause = m.q();
    clause.o(audiobookId.c(model.getAudiobookId()));
    return clause;
  }

  @Override
  public final void load(PlayProgress model, i wrapper) {
    // The cache entry is written after super.load, so the key is taken from the audiobookId the
    // load has just filled in.
    super.load(model, wrapper);
    getModelCache().a(getCachingId(model), model);
  }

  @Override
  public final Class<PlayProgress> getModelClass() {
    return PlayProgress.class;
  }

  @Override
  public final void loadFromCursor(j cursor, PlayProgress model) {
    // The empty string passed here is the fallback, matching the empty string written for a null
    // id.
    model.setAudiobookId(cursor.N0("audiobookId", ""));
    model.setOverallProgressInMs(cursor.x("overallProgressInMs"));
    model.setOverallProgressPercent(cursor.B("overallProgressPercent", null));
    int index_syncState = cursor.getColumnIndex("syncState");
    // A missing or NULL column leaves the model's current syncState untouched. A stored name with
    // no matching constant becomes SYNCED instead of throwing.
    if (index_syncState != -1 && !cursor.isNull(index_syncState)) {
      try {
        model.setSyncState(SyncState.valueOf(cursor.getString(index_syncState)));
      } catch (IllegalArgumentException e){
        model.setSyncState(SyncState.SYNCED);
      }
    }
    int index_syncedAt = cursor.getColumnIndex("syncedAt");
    // A missing or NULL syncedAt still sets a field: it gets the converter's result for null,
    // which overwrites any earlier value.
    if (index_syncedAt != -1 && !cursor.isNull(index_syncedAt)) {
      model.setSyncedAt(dateTypeConverter.getModelValue(cursor.getLong(index_syncedAt)));
    } else {
      model.setSyncedAt(dateTypeConverter.getModelValue(null));
    }
    int index_createdAt = cursor.getColumnIndex("createdAt");
    // Unlike syncedAt, a missing or NULL createdAt leaves the model's current value as it is.
    if (index_createdAt != -1 && !cursor.isNull(index_createdAt)) {
      model.setCreatedAt(dateTypeConverter.getModelValue(cursor.getLong(index_createdAt)));
    }
  }

  @Override
  public final boolean delete(PlayProgress model) {
    // The cache entry is removed before the row is deleted, so it is gone even when the delete
    // returns false.
    getModelCache().d(getCachingId(model));
    return super.delete(model);
  }

  @Override
  public final long insert(PlayProgress model) {
    // The model is cached after the insert whatever the return value, so a failed insert still
    // leaves it in the cache.
    long retValue = super.insert(model);
    getModelCache().a(getCachingId(model), model);
    return retValue;
  }

  @Override
  public final long insert(PlayProgress model, i wrapper) {
    // Same caching rule as the single-argument insert, using the given wrapper.
    long retValue = super.insert(model, wrapper);
    getModelCache().a(getCachingId(model), model);
    return retValue;
  }

  @Override
  public final boolean save(PlayProgress model) {
    // Caches the model after the save whether or not the save reports success.
    boolean retValue = super.save(model);
    getModelCache().a(getCachingId(model), model);
    return retValue;
  }

  @Override
  public final boolean save(PlayProgress model, i wrapper) {
    // Same caching rule as the single-argument save, using the given wrapper.
    boolean retValue = super.save(model, wrapper);
    getModelCache().a(getCachingId(model), model);
    return retValue;
  }

  @Override
  public final boolean update(PlayProgress model) {
    // Re-caches the model under its id after the update, whatever the result.
    boolean retValue = super.update(model);
    getModelCache().a(getCachingId(model), model);
    return retValue;
  }

  @Override
  public final boolean update(PlayProgress model, i wrapper) {
    // Same as the single-argument update, using the given wrapper.
    boolean retValue = super.update(model, wrapper);
    getModelCache().a(getCachingId(model), model);
    return retValue;
  }

  @Override
  public final boolean delete(PlayProgress model, i wrapper) {
    // Cache removal comes first, just as in the single-argument delete.
    getModelCache().d(getCachingId(model));
    return super.delete(model, wrapper);
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Seven placeholders: six for the SET list and one for the WHERE key, filled by
    // bindToUpdateStatement.
    return "UPDATE `PlayProgress` SET `audiobookId`=?,`overallProgressInMs`=?,`overallProgressPercent`=?,`syncState`=?,`syncedAt`=?,`createdAt`=? WHERE `audiobookId`=?";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Six placeholders, filled by bindToInsertStatement at start offset 0.
    return "INSERT INTO `PlayProgress`(`audiobookId`,`overallProgressInMs`,`overallProgressPercent`,`syncState`,`syncedAt`,`createdAt`) VALUES (?,?,?,?,?,?)";
  }

  @Override
  public final a[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `PlayProgress` WHERE `audiobookId`=?";
  }

  @Override
  public final PlayProgress newInstance() {
    return new PlayProgress();
  }

  @Override
  public final b getProperty(String columnName) {
    // The cases match only backtick-quoted names, so the call above must produce that form. Any
    // other name throws.
    columnName = com.microsoft.clarity.fo.c.o(columnName);
    switch (columnName) {
      case "`audiobookId`": {
        return audiobookId;
      }
      case "`overallProgressInMs`": {
        return overallProgressInMs;
      }
      case "`overallProgressPercent`": {
        return overallProgressPercent;
      }
      case "`syncState`": {
        return syncState;
      }
      case "`syncedAt`": {
        return syncedAt;
      }
      case "`createdAt`": {
        return createdAt;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  // Gives the column properties' converter getters access to the table's Date converter
  static com.microsoft.clarity.bo.f getDateTypeConverter(PlayProgress_Table adapter) {
    return adapter.dateTypeConverter;
  }
}
