/*
 * Maps AudioFile objects to and from rows of the `AudioFile` table for the DBFlow library. It
 * supplies the table's creation, insert, update and delete SQL, binds each model field to the
 * placeholder positions of those statements, and fills models back from cursors. The column
 * properties, the SQL strings and the bind methods all keep one column order: id, durationInMs,
 * sizeInB, linkStream, linkFile, fkAudioFiles_id. Caching is switched on and keyed by id. The
 * insert, save, update and load overrides call the superclass first and then pass the model and
 * its id to the model cache, while the delete overrides call the cache before deleting. The parent
 * AudioFiles row is held only by its id in fkAudioFiles_id.
 */
package com.elnetec.data.memory.entity;

import android.content.ContentValues;

import com.microsoft.clarity.go.m;
import com.microsoft.clarity.go.o;
import com.microsoft.clarity.ho.a;
import com.microsoft.clarity.ho.b;
import com.microsoft.clarity.jo.c;
import com.microsoft.clarity.jo.g;
import com.microsoft.clarity.jo.h;
import com.microsoft.clarity.lo.f;
import com.microsoft.clarity.no.i;
import com.microsoft.clarity.no.j;
import com.raizlabs.android.dbflow.config.FlowManager;

public final class AudioFile_Table extends f<AudioFile> {

  /**
   * Primary key column. It is also the only caching column and the sole key of the WHERE clause in
   * the delete and update statements.
   */
  public static final b<String> id = new b<>(AudioFile.class, "id");

  public static final b<Long> durationInMs = new b<>(AudioFile.class, "durationInMs");

  public static final b<Long> sizeInB = new b<>(AudioFile.class, "sizeInB");

  public static final b<String> linkStream = new b<>(AudioFile.class, "linkStream");

  public static final b<String> linkFile = new b<>(AudioFile.class, "linkFile");

  /**
   * Holds the parent AudioFiles id as TEXT, with the foreign key declared in getCreationQuery.
   */
  public static final b<String> fkAudioFiles_id = new b<>(AudioFile.class, "fkAudioFiles_id");

  /**
   * Keeps the same order as the columns in the creation, insert and update SQL.
   */
  public static final a[] ALL_COLUMN_PROPERTIES = new a[]{id, durationInMs, sizeInB, linkStream, linkFile, fkAudioFiles_id};

  public AudioFile_Table(com.microsoft.clarity.ao.b databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final c createListModelLoader() {
    return new com.microsoft.clarity.jo.f<AudioFile>(getModelClass());
  }

  @Override
  public final h createSingleModelLoader() {
    return new g<AudioFile>(getModelClass());
  }

  @Override
  public final Class<AudioFile> getModelClass() {
    return AudioFile.class;
  }

  @Override
  public final b getProperty(String columnName) {
    // The cases compare against backtick-quoted names after this conversion. A name that matches
    // none of the six columns, such as one from another table, throws instead of returning null.
    columnName = com.microsoft.clarity.fo.c.o(columnName);
    switch (columnName) {
      case "`id`":
        return id;
      case "`durationInMs`":
        return durationInMs;
      case "`sizeInB`":
        return sizeInB;
      case "`linkStream`":
        return linkStream;
      case "`linkFile`":
        return linkFile;
      case "`fkAudioFiles_id`":
        return fkAudioFiles_id;
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final String getTableName() {
    return "`AudioFile`";
  }

  @Override
  public final a[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  protected com.microsoft.clarity.ko.a<AudioFile> createListModelSaver() {
    return new com.microsoft.clarity.ko.a<AudioFile>(getModelSaver());
  }

  @Override
  public final boolean exists(AudioFile model, i wrapper) {
    // Runs a query on AudioFile filtered by the same primary-key clause that load uses, so
    // existence is decided by id alone.
    return o.b().b(AudioFile.class).s(getPrimaryConditionClause(model)).h(wrapper);
  }

  @Override
  public final boolean cachingEnabled() {
    return true;
  }

  @Override
  public final Object getCachingColumnValueFromModel(AudioFile model) {
    // The id string, which may be null. getCachingId delegates here, so model-side and cursor-side
    // cache keys both come from the id column.
    return model.getId();
  }

  @Override
  public final Object getCachingColumnValueFromCursor(j cursor) {
    // Looks up the column by its unquoted name "id", matching the value
    // getCachingColumnValueFromModel returns for the same row.
    return cursor.getString(cursor.getColumnIndex("id"));
  }

  @Override
  public final Object getCachingId(AudioFile model) {
    return getCachingColumnValueFromModel(model);
  }

  @Override
  public final String[] createCachingColumns() {
    return new String[] {
            "`id`"
          };
  }

  @Override
  public final m getPrimaryConditionClause(AudioFile model) {
    // The clause is built only from the id property and the model's id. Two models with equal ids
    // therefore count as the same row for exists, load and the cache key.
    m clause = m.q();
    clause.o(id.c(model.getId()));
    return clause;
  }

  @Override
  public final void load(AudioFile model, i wrapper) {
    super.load(model, wrapper);
    // The model is filled by super.load before it goes to the cache, so the cache receives the
    // loaded field values.
    getModelCache().a(getCachingId(model), model);
  }

  @Override
  public final String getCompiledStatementQuery() {
    // The six placeholders are filled by bindToInsertStatement at positions 1 to 6 plus start.
    return "INSERT INTO `AudioFile`(`id`,`durationInMs`,`sizeInB`,`linkStream`,`linkFile`,`fkAudioFiles_id`) VALUES (?,?,?,?,?,?)";
  }

  @Override
  public final void bindToInsertStatement(com.microsoft.clarity.no.g statement, AudioFile model, int start) {
    // start shifts every position; with start 0, id goes to 1 and fkAudioFiles_id to 6. A null id
    // is bound as "" so the primary key column gets an empty string.
    if (model.getId() != null) {
      statement.j(1 + start, model.getId());
    } else {
      statement.j(1 + start, "");
    }

    // durationInMs and sizeInB are bound without a null check, unlike the text columns.
    statement.l(2 + start, model.getDurationInMs());

    statement.l(3 + start, model.getSizeInB());

    if (model.getLinkStream() != null) {
      statement.j(4 + start, model.getLinkStream());
    } else {
      statement.j(4 + start, "");
    }

    if (model.getLinkFile() != null) {
      statement.j(5 + start, model.getLinkFile());
    } else {
      statement.j(5 + start, "");
    }

    // Only the parent's id is written. With no parent, position 6 takes a separate call instead of
    // the "" used for null text columns.
    if (model.getFkAudioFiles() != null) {
      statement.d(6 + start, model.getFkAudioFiles().getId());
    } else {
      statement.o(6 + start);
    }
  }

  @Override
  public final void loadFromCursor(j cursor, AudioFile model) {
    // The text columns pass "" as the fallback argument, the same value the bind methods write in
    // place of null.
    model.setId(cursor.N0("id", ""));
    model.setDurationInMs(cursor.U("durationInMs"));
    model.setSizeInB(cursor.U("sizeInB"));
    model.setLinkStream(cursor.N0("linkStream", ""));
    model.setLinkFile(cursor.N0("linkFile", ""));
    int index_fkAudioFiles_id= cursor.getColumnIndex("fkAudioFiles_id");
    // A missing column (index -1) or a NULL value leaves the parent null. Otherwise a fresh
    // AudioFiles is created carrying only the stored id, with no other parent fields filled.
    if (index_fkAudioFiles_id != -1 && !cursor.isNull(index_fkAudioFiles_id)) {

      model.setFkAudioFiles(new AudioFiles());
      model.getFkAudioFiles().setId(cursor.getString(index_fkAudioFiles_id));
    } else {
      model.setFkAudioFiles(null);
    }
  }

  @Override
  public final AudioFile newInstance() {
    return new AudioFile();
  }

  @Override
  public final void bindToDeleteStatement(com.microsoft.clarity.no.g statement, AudioFile model) {
    if (model.getId() != null) {
      statement.j(1, model.getId());
    } else {
      statement.j(1, "");
    }
  }

  @Override
  public final void bindToUpdateStatement(com.microsoft.clarity.no.g statement, AudioFile model) {
    // Positions 1 to 6 fill the SET list and position 7 repeats the id for the WHERE clause, so
    // the row is matched by the model's current id.
    if (model.getId() != null) {
      statement.j(1, model.getId());
    } else {
      statement.j(1, "");
    }

    statement.l(2, model.getDurationInMs());

    statement.l(3, model.getSizeInB());

    if (model.getLinkStream() != null) {
      statement.j(4, model.getLinkStream());
    } else {
      statement.j(4, "");
    }

    if (model.getLinkFile() != null) {
      statement.j(5, model.getLinkFile());
    } else {
      statement.j(5, "");
    }

    if (model.getFkAudioFiles() != null) {
      statement.d(6, model.getFkAudioFiles().getId());
    } else {
      statement.o(6);
    }

    if (model.getId() != null) {
      statement.j(7, model.getId());
    } else {
      statement.j(7, "");
    }
  }

  @Override
  public final void bindToInsertValues(ContentValues contentValues, AudioFile model) {
    // The keys are backtick-quoted here. The null rules match the statement binding: "" for null
    // text and putNull for a missing parent.
    if (model.getId() != null) {
      contentValues.put("`id`", model.getId());
    } else {
      contentValues.put("`id`", "");
    }

    contentValues.put("`durationInMs`", model.getDurationInMs());

    contentValues.put("`sizeInB`", model.getSizeInB());

    if (model.getLinkStream() != null) {
      contentValues.put("`linkStream`", model.getLinkStream());
    } else {
      contentValues.put("`linkStream`", "");
    }

    if (model.getLinkFile() != null) {
      contentValues.put("`linkFile`", model.getLinkFile());
    } else {
      contentValues.put("`linkFile`", "");
    }

    if (model.getFkAudioFiles() != null) {
      contentValues.put("`fkAudioFiles_id`", model.getFkAudioFiles().getId());
    } else {
      contentValues.putNull("`fkAudioFiles_id`");
    }
  }

  @Override
  public final String getCreationQuery() {
    // The referenced table name comes from FlowManager for AudioFiles when this string is built.
    // NO ACTION on update and delete leaves AudioFile rows unchanged when the parent row changes.
    return "CREATE TABLE IF NOT EXISTS `AudioFile`(`id` TEXT, `durationInMs` INTEGER, `sizeInB` INTEGER, `linkStream` TEXT, `linkFile` TEXT, `fkAudioFiles_id` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`fkAudioFiles_id`) REFERENCES " + FlowManager.m(AudioFiles.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
  }

  @Override
  public final void reloadRelationships(AudioFile model, j cursor) {
    // Repeats loadFromCursor's parent rule alone, leaving every other field of the model as it is.
    int index_fkAudioFiles_id= cursor.getColumnIndex("fkAudioFiles_id");
    if (index_fkAudioFiles_id != -1 && !cursor.isNull(index_fkAudioFiles_id)) {
      model.setFkAudioFiles(new AudioFiles());
      model.getFkAudioFiles().setId(cursor.getString(index_fkAudioFiles_id));
    } else {
      model.setFkAudioFiles(null);
    }
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `AudioFile` WHERE `id`=?";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Six placeholders for the SET list and a seventh for WHERE, matching bindToUpdateStatement.
    return "UPDATE `AudioFile` SET `id`=?,`durationInMs`=?,`sizeInB`=?,`linkStream`=?,`linkFile`=?,`fkAudioFiles_id`=? WHERE `id`=?";
  }

  @Override
  public final boolean delete(AudioFile model) {
    // The cache is called with the id before the row delete, whatever the delete then returns.
    getModelCache().d(getCachingId(model));
    return super.delete(model);
  }

  @Override
  public final long insert(AudioFile model) {
    // The row id from the superclass is returned unchanged, and the cache step runs after the
    // write whatever its result.
    long rowId =  super.insert(model);
    getModelCache().a(getCachingId(model), model);
    return rowId;
  }

  @Override
  public final boolean save(AudioFile model) {
    // The superclass result is returned as is, and the model goes to the cache even when the save
    // returns false.
    boolean successful =  super.save(model);
    getModelCache().a(getCachingId(model), model);
    return successful;
  }

  @Override
  public final boolean update(AudioFile model) {
    boolean successful =  super.update(model);
    getModelCache().a(getCachingId(model), model);
    return successful;
  }

  @Override
  public final boolean delete(AudioFile model, i wrapper) {
    getModelCache().d(getCachingId(model));
    return super.delete(model, wrapper);
  }

  @Override
  public final long insert(AudioFile model, i wrapper) {
    long rowId =  super.insert(model, wrapper);
    getModelCache().a(getCachingId(model), model);
    return rowId;
  }

  @Override
  public final boolean save(AudioFile model, i wrapper) {
    boolean successful = super.save(model, wrapper);
    getModelCache().a(getCachingId(model), model);
    return successful;
  }

  @Override
  public final boolean update(AudioFile model, i wrapper) {
    boolean successful = super.update(model, wrapper);
    getModelCache().a(getCachingId(model), model);
    return successful;
  }
}
