/*
 * Maps the Media model to the `Media` SQL table keyed by the text column id, with two references,
 * dash_id and audioFiles_id, to the id of Dash and AudioFiles rows. Writes store only the
 * referenced object's id, or no value when the object is absent. loadFromCursor and
 * reloadRelationships rebuild each referenced object with a separate query by that id. It has the
 * same column properties, SQL strings, Date conversion through a converter taken from the holder,
 * and model cache upkeep on insert, save, update, load and delete as the other adapter in this
 * package.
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

public final class Media_Table extends f<Media> {
  public static final b<String> dash_id =
    new b<>(Media.class, "dash_id");

  public static final b<String> audioFiles_id =
    new b<>(Media.class, "audioFiles_id");

  public static final b<String> id =
    new b<>(Media.class, "id");

  /**
   * The callback casts the adapter obtained from FlowManager for the given class to Media_Table
   * and reads its dateConverter through getDateConverter, so this property shares the converter
   * fetched in the constructor.
   */
  public static final c<Long, Date> storedAt =
    new c<>(Media.class, "storedAt",true,
    new c.a() {
      @Override
      public h getTypeConverter(Class
          <?> databaseType) {
        return Media_Table.getDateConverter((Media_Table) FlowManager.g(databaseType));
      }
    });

  public static final b<String> linkSelf =
    new b<>(Media.class, "linkSelf");

  /**
   * Same order as the columns in the creation, insert and update SQL.
   */
  public static final a[] ALL_COLUMN_PROPERTIES = new a[]{dash_id,audioFiles_id,id,storedAt,linkSelf};

  private final com.microsoft.clarity.bo.f dateConverter;

  public Media_Table(com.microsoft.clarity.ao.c
      holder, com.microsoft.clarity.ao.b databaseDefinition) {
    super(databaseDefinition);
    dateConverter = (com.microsoft.clarity.bo.f)holder.getTypeConverterForClass(Date.class);
  }

  static com.microsoft.clarity.bo.f getDateConverter(Media_Table adapter) {
    return adapter.dateConverter;
  }

  @Override
  public final boolean cachingEnabled() {
    return true;
  }

  @Override
  public final String[] createCachingColumns() {
    return new String[]{"`id`"};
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
  protected  com.microsoft.clarity.ko.a<Media> createListModelSaver() {
    return new  com.microsoft.clarity.ko.a<>(getModelSaver());
  }

  @Override
  public final Class<Media> getModelClass() {
    return Media.class;
  }

  @Override
  public final a[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final Object getCachingColumnValueFromCursor(j cursor) {
  // Read by the unquoted name "id", while createCachingColumns lists the quoted `id`.
  return cursor.getString(cursor.getColumnIndex("id"));
  }

  @Override
  public final b getProperty(String columnName) {
    columnName = com.microsoft.clarity.fo.c.o(columnName);
    // Only the five backtick-quoted column names match. Anything else throws.
    switch (columnName) {
      case "`dash_id`": {
        return dash_id;
      }
      case "`audioFiles_id`": {
        return audioFiles_id;
      }
      case "`id`": {
        return id;
      }
      case "`storedAt`": {
        return storedAt;
      }
      case "`linkSelf`": {
        return linkSelf;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final String getTableName() {
    return "`Media`";
  }

  @Override
  public final String getCreationQuery() {
    // The referenced table names are asked of FlowManager each time this is called, not written in
    // as literals. Both foreign keys use NO ACTION on update and delete, so nothing cascades into
    // Media rows.
    return "CREATE TABLE IF NOT EXISTS `Media`(`dash_id` TEXT, `audioFiles_id` TEXT, `id` TEXT, `storedAt` INTEGER, `linkSelf` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`dash_id`) REFERENCES "
        + FlowManager.m(Dash.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION, FOREIGN KEY(`audioFiles_id`) REFERENCES "
        + FlowManager.m(AudioFiles.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `Media`(`dash_id`,`audioFiles_id`,`id`,`storedAt`,`linkSelf`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Five SET placeholders followed by the WHERE id, which is why bindToUpdateStatement binds the
    // id again at 6.
    return "UPDATE `Media` SET `dash_id`=?,`audioFiles_id`=?,`id`=?,`storedAt`=?,`linkSelf`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Media` WHERE `id`=?";
  }

  @Override
  public final void bindToInsertStatement(com.microsoft.clarity.no.g sqLiteStatement, Media model, int start) {
    // For a reference, only the related object's id is bound, and that id is passed without a null
    // check. An absent Dash or AudioFiles binds no value through o(position) rather than "", which
    // differs from the string columns.
    if (model.getDash() != null) {
      sqLiteStatement.d(1 + start, model.getDash().getId());
    } else {
      sqLiteStatement.o(1 + start);
    }

    if (model.getAudioFiles() != null) {
      sqLiteStatement.d(2 + start, model.getAudioFiles().getId());
    } else {
      sqLiteStatement.o(2 + start);
    }

    // The same offset and null rules as the string columns in the Lector adapter apply here: start
    // 0 puts id at 3 and linkSelf at 5, and a null id is stored as "".
    if (model.getId() != null) {
      sqLiteStatement.j(3 + start, model.getId());
    } else {
      sqLiteStatement.j(3 + start, "");
    }

    if (model.getStoredAt() != null) {
      sqLiteStatement.b(4 + start, dateConverter.getDBValue(model.getStoredAt()));
    } else {
      sqLiteStatement.b(4 + start, null);
    }

    if (model.getLinkSelf() != null) {
      sqLiteStatement.j(5 + start, model.getLinkSelf());
    } else {
      sqLiteStatement.j(5 + start, "");
    }
  }

  @Override
  public final void bindToInsertValues(ContentValues contentValues, Media model) {
    // Absent references become SQL NULL with putNull, while a null id or linkSelf becomes "". A
    // missing storedAt is a typed null Long.
    if (model.getDash() != null) {
      contentValues.put("`dash_id`", model.getDash().getId());
    } else {
      contentValues.putNull("`dash_id`");
    }

    if (model.getAudioFiles() != null) {
      contentValues.put("`audioFiles_id`", model.getAudioFiles().getId());
    } else {
      contentValues.putNull("`audioFiles_id`");
    }

    if (model.getId() != null) {
      contentValues.put("`id`", model.getId());
    } else {
      contentValues.put("`id`", "");
    }

    if (model.getStoredAt() != null) {
      contentValues.put("`storedAt`", dateConverter.getDBValue(model.getStoredAt()));
    } else {
      contentValues.put("`storedAt`", (Long) null);
    }

    if (model.getLinkSelf() != null) {
      contentValues.put("`linkSelf`", model.getLinkSelf());
    } else {
      contentValues.put("`linkSelf`", "");
    }
  }

  @Override
  public final void bindToUpdateStatement(com.microsoft.clarity.no.g sqLiteStatement, Media model) {
    // Same reference handling as the insert binder, but at fixed positions 1 to 5 with no offset.
    if (model.getDash() != null) {
      sqLiteStatement.d(1, model.getDash().getId());
    } else {
      sqLiteStatement.o(1);
    }

    if (model.getAudioFiles() != null) {
      sqLiteStatement.d(2, model.getAudioFiles().getId());
    } else {
      sqLiteStatement.o(2);
    }

    if (model.getId() != null) {
      sqLiteStatement.j(3, model.getId());
    } else {
      sqLiteStatement.j(3, "");
    }

    if (model.getStoredAt() != null) {
      sqLiteStatement.b(4, dateConverter.getDBValue(model.getStoredAt()));
    } else {
      sqLiteStatement.b(4, null);
    }

    if (model.getLinkSelf() != null) {
      sqLiteStatement.j(5, model.getLinkSelf());
    } else {
      sqLiteStatement.j(5, "");
    }

    if (model.getId() != null) {
      sqLiteStatement.j(6, model.getId());
    } else {
      sqLiteStatement.j(6, "");
    }
  }

  @Override
  public final void bindToDeleteStatement(com.microsoft.clarity.no.g sqLiteStatement, Media model) {
    // A null id binds "", matching the key insert and update write for such a model.
    if (model.getId() != null) {
      sqLiteStatement.j(1, model.getId());
    } else {
      sqLiteStatement.j(1, "");
    }
  }

  @Override
  public final boolean exists(Media model, i wrapper) {
    // Existence is checked by a query limited to getPrimaryConditionClause, so only the id decides
    // it.
    return o.b().b(Media.class).s(getPrimaryConditionClause(model)).h(wrapper);
  }

  @Override
  public final Object getCachingColumnValueFromModel(Media model) {
    return model.getId();
  }

  @Override
  public final Object getCachingId(Media model) {
    return getCachingColumnValueFromModel(model);
  }

  @Override
  public final m getPrimaryConditionClause(Media model) {
    m clause = m.q();
    // The condition is built from the id property and the model's id, as used by exists.
    clause.o(id.c(model.getId()));
    return clause;
  }

  @Override
  public final void load(Media model, i wrapper) {
    super.load(model, wrapper);
    getModelCache().a(getCachingId(model), model);
  }

  @Override
  public final void loadFromCursor(j cursor, Media model) {
    int index_dash  = cursor.getColumnIndex("dash_id");
    if (index_dash != -1 && !cursor.isNull(index_dash)) {
      // Each non-null dash_id costs one extra query against Dash with its id equal to the stored
      // string. The result is cast and set, so loading a list of n rows can run up to 2n such
      // lookups across both references.
      model.setDash((Dash) o.a().b(Dash.class).s().q(Dash_Table.id.c(cursor.getString(index_dash))).p());
    } else {
      // A missing or null column clears the reference, unlike storedAt below, which is left
      // untouched when absent.
      model.setDash(null);
    }

    int index_audioFiles  = cursor.getColumnIndex("audioFiles_id");
    if (index_audioFiles != -1 && !cursor.isNull(index_audioFiles)) {
      model.setAudioFiles((AudioFiles) o.a().b(AudioFiles.class).s().q(AudioFiles_Table.id.c(cursor.getString(index_audioFiles))).p());
    } else {
      model.setAudioFiles(null);
    }

    model.setId(cursor.N0("id", ""));
    int index_storedAt = cursor.getColumnIndex("storedAt");
    if (index_storedAt != -1 && !cursor.isNull(index_storedAt)) {
      // storedAt is assigned only when present and not null, so a reused model keeps its previous
      // date otherwise.
      model.setStoredAt(dateConverter.getModelValue(cursor.getLong(index_storedAt)));
    }
    model.setLinkSelf(cursor.N0("linkSelf", ""));
  }

  @Override
  public final void reloadRelationships(Media model, j cursor) {
    int index_dash  = cursor.getColumnIndex("dash_id");
    if (index_dash != -1 && !cursor.isNull(index_dash)) {
      model.setDash((Dash) o.a().b(Dash.class).s().q(Dash_Table.id.c(cursor.getString(index_dash))).p());
    } else {
      model.setDash(null);
    }

    int index_audioFiles  = cursor.getColumnIndex("audioFiles_id");
    if (index_audioFiles != -1 && !cursor.isNull(index_audioFiles)) {
      model.setAudioFiles((AudioFiles) o.a().b(AudioFiles.class).s().q(AudioFiles_Table.id.c(cursor.getString(index_audioFiles))).p());
    } else {
      model.setAudioFiles(null);
    }
  }

  @Override
  public final boolean delete(Media model) {
    // The cache entry is removed before the delete runs and stays removed even if super.delete
    // fails.
    getModelCache().d(getCachingId(model));
    return super.delete(model);
  }

  @Override
  public final long insert(Media model) {
    long rowId = super.insert(model);
    // The model is cached after every insert call, whatever row id comes back.
    getModelCache().a(getCachingId(model), model);
    return rowId;
  }

  @Override
  public final boolean save(Media model) {
    boolean success = super.save(model);
    getModelCache().a(getCachingId(model), model);
    return success;
  }

  @Override
  public final boolean update(Media model) {
    boolean success = super.update(model);
    getModelCache().a(getCachingId(model), model);
    return success;
  }

  @Override
  public final boolean delete(Media model, i wrapper) {
    getModelCache().d(getCachingId(model));
    return super.delete(model, wrapper);
  }

  @Override
  public final long insert(Media model, i wrapper) {
    long rowId = super.insert(model, wrapper);
    getModelCache().a(getCachingId(model), model);
    return rowId;
  }

  @Override
  public final boolean save(Media model, i wrapper) {
    // As in the other write overloads, the cache is refreshed whether or not the save succeeds.
    boolean success = super.save(model, wrapper);
    getModelCache().a(getCachingId(model), model);
    return success;
  }

  @Override
  public final boolean update(Media model, i wrapper) {
    boolean success = super.update(model, wrapper);
    getModelCache().a(getCachingId(model), model);
    return success;
  }

  @Override
  public final Media newInstance() {
    return new Media();
  }
}
