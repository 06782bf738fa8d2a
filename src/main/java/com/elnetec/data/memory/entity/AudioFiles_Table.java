/*
 * Maps AudioFiles objects to the `AudioFiles` table and carries the model's items list along with
 * each write. Each insert, save, update and delete first handles the AudioFiles row and the model
 * cache. Then, when getItems() is non-null, it passes the list to insertAll, saveAll, updateAll or
 * deleteAll on the object FlowManager gives for AudioFile. The tocItems column stores a TocItem
 * array as TEXT through the single TocItemArrayConverter this table owns, which the tocItems
 * property also reaches back for. The column properties, SQL strings and bind methods keep one
 * order: id, sizeInB, sampleDurationInMs, tocItems, introStopsAtInMs, outroStartsAtInMs,
 * fkMedia_id. The Media parent is stored by id only.
 */
package com.elnetec.data.memory.entity;

import android.content.ContentValues;

import com.elnetec.data.memory.entity.converters.TocItemArrayConverter;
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

public final class AudioFiles_Table extends f<AudioFiles> {

  public static final b<String> id = new b<>(AudioFiles.class, "id");

  public static final b<Long> sizeInB = new b<>(AudioFiles.class, "sizeInB");

  public static final b<Integer> sampleDurationInMs = new b<>(AudioFiles.class, "sampleDurationInMs");

  /**
   * Maps a String column to a TocItem array. Its converter callback casts FlowManager's result for
   * the model class to AudioFiles_Table and returns that table's own converter field, so the
   * property and the bind methods share one instance.
   */
  public static final c<String,TocItem[]> tocItems = new c<String,TocItem[]>(AudioFiles.class, "tocItems", true,
    new c.a() {
      @Override
      public h getTypeConverter(Class<?> modelClass) {
        return ((AudioFiles_Table)FlowManager.g(modelClass)).getTypeConverterTocItemArrayConverter();
      }
    });

  /**
   * introStopsAtInMs and outroStartsAtInMs are written without the null checks the text columns
   * get, and are read back with a null fallback argument.
   */
  public static final b<Integer> introStopsAtInMs = new b<>(AudioFiles.class, "introStopsAtInMs");

  public static final b<Integer> outroStartsAtInMs = new b<>(AudioFiles.class, "outroStartsAtInMs");

  /**
   * Holds the parent Media id as TEXT, with the foreign key declared in getCreationQuery.
   */
  public static final b<String> fkMedia_id = new b<>(AudioFiles.class, "fkMedia_id");

  public static final a[] ALL_COLUMN_PROPERTIES = new a[]{id, sizeInB, sampleDurationInMs, tocItems, introStopsAtInMs, outroStartsAtInMs, fkMedia_id};


  /**
   * One converter per table instance, reached through getTypeConverterTocItemArrayConverter by
   * every bind and load path.
   */
  private final TocItemArrayConverter typeConverterTocItemArrayConverter = new TocItemArrayConverter();


  public AudioFiles_Table(com.microsoft.clarity.ao.b databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final com.microsoft.clarity.jo.c createListModelLoader() {
    return new com.microsoft.clarity.jo.f<AudioFiles>(getModelClass());
  }

  @Override
  public final com.microsoft.clarity.jo.h createSingleModelLoader() {
    return new g<AudioFiles>(getModelClass());
  }

  @Override
  public final Class<AudioFiles> getModelClass() {
    return AudioFiles.class;
  }

  @Override
  public final b getProperty(String columnName) {
    // Names are compared backtick-quoted after this conversion. Any of the seven column names
    // returns its property, and every other name throws.
    columnName = com.microsoft.clarity.fo.c.o(columnName);
    switch (columnName) {
      case "`id`":
        return id;
      case "`sizeInB`":
        return sizeInB;
      case "`sampleDurationInMs`":
        return sampleDurationInMs;
      case "`tocItems`":
        return tocItems;
      case "`introStopsAtInMs`":
        return introStopsAtInMs;
      case "`outroStartsAtInMs`":
        return outroStartsAtInMs;
      case "`fkMedia_id`":
        return fkMedia_id;
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final String getTableName() {
    return "`AudioFiles`";
  }

  @Override
  public final a[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  protected com.microsoft.clarity.ko.a<AudioFiles> createListModelSaver() {
    return new com.microsoft.clarity.ko.a<AudioFiles>(getModelSaver());
  }

  @Override
  public final boolean exists(AudioFiles model, i wrapper) {
    // Existence is checked by id alone, using the same clause as getPrimaryConditionClause.
    return o.b().b(AudioFiles.class).s(getPrimaryConditionClause(model)).h(wrapper);
  }

  @Override
  public final boolean cachingEnabled() {
    return true;
  }

  @Override
  public final Object getCachingColumnValueFromModel(AudioFiles model) {
    // The id, possibly null, serves as the cache key for both model and cursor lookups.
    return model.getId();
  }

  @Override
  public final Object getCachingColumnValueFromCursor(j cursor) {
    return cursor.getString(cursor.getColumnIndex("id"));
  }

  @Override
  public final Object getCachingId(AudioFiles model) {
    return getCachingColumnValueFromModel(model);
  }

  @Override
  public final String[] createCachingColumns() {
    return new String[] {
            "`id`"
          };
  }

  @Override
  public final m getPrimaryConditionClause(AudioFiles model) {
    // Matches on id only, so models with equal ids address the same row.
    m clause = m.q();
    clause.o(id.c(model.getId()));
    return clause;
  }

  @Override
  public final void load(AudioFiles model, i wrapper) {
    super.load(model, wrapper);
    // The model reaches the cache only after super.load has filled it.
    getModelCache().a(getCachingId(model), model);
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Seven placeholders, filled by bindToInsertStatement at positions 1 to 7 plus start.
    return "INSERT INTO `AudioFiles`(`id`,`sizeInB`,`sampleDurationInMs`,`tocItems`,`introStopsAtInMs`,`outroStartsAtInMs`,`fkMedia_id`) VALUES (?,?,?,?,?,?,?)";
  }

  @Override
  public final void bindToInsertStatement(com.microsoft.clarity.no.g statement, AudioFiles model, int start) {
    // With start 0, id binds at 1 and fkMedia_id at 7. A null id is bound as "".
    if (model.getId() != null) {
      statement.j(1 + start, model.getId());
    } else {
      statement.j(1 + start, "");
    }

    statement.l(2 + start, model.getSizeInB());

    statement.l(3 + start, model.getSampleDurationInMs());

    TocItemArrayConverter typeConvertertocItems = getTypeConverterTocItemArrayConverter();
    // A null tocItems array is bound as null and never reaches getDBValue. Otherwise the
    // converter's text is bound at 4 plus start.
    statement.d(4 + start, model.getTocItems() != null ? typeConvertertocItems.getDBValue(model.getTocItems()) : null);

    // These two Integer values are passed straight through, whether or not they are null.
    statement.b(5 + start, model.getIntroStopsAtInMs());

    statement.b(6 + start, model.getOutroStartsAtInMs());

    // Only the Media id is written. A missing parent takes a separate call at position 7.
    if (model.getFkMedia() != null) {
      statement.d(7 + start, model.getFkMedia().getId());
    } else {
      statement.o(7 + start);
    }
  }

  @Override
  public final void loadFromCursor(j cursor, AudioFiles model) {
    // The text id passes "" as the fallback argument, the same value written in place of a null
    // id.
    model.setId(cursor.N0("id", ""));
    model.setSizeInB(cursor.U("sizeInB"));
    model.setSampleDurationInMs(cursor.x("sampleDurationInMs"));
    int index_tocItems= cursor.getColumnIndex("tocItems");
    // When the column is NULL or absent, tocItems is reset to the converter's value for null (an
    // empty array), as fkMedia below is reset to null.
    if (index_tocItems != -1 && !cursor.isNull(index_tocItems)) {

      // The stored text is given to getModelValue, the reverse of the getDBValue call used when
      // binding.
      model.setTocItems(getTypeConverterTocItemArrayConverter().getModelValue(cursor.getString(index_tocItems)));
    } else {
      model.setTocItems(getTypeConverterTocItemArrayConverter().getModelValue(null));
    }
    // These pass null as the fallback argument, unlike the "" given for the id.
    model.setIntroStopsAtInMs(cursor.B("introStopsAtInMs", null));
    model.setOutroStartsAtInMs(cursor.B("outroStartsAtInMs", null));
    int index_fkMedia_id= cursor.getColumnIndex("fkMedia_id");
    if (index_fkMedia_id != -1 && !cursor.isNull(index_fkMedia_id)) {

      // The parent Media is rebuilt with only its id. A missing or NULL column leaves fkMedia
      // null.
      model.setFkMedia(new Media());
      model.getFkMedia().setId(cursor.getString(index_fkMedia_id));
    } else {
      model.setFkMedia(null);
    }
    model.getItems();
  }

  @Override
  public final AudioFiles newInstance() {
    return new AudioFiles();
  }

  @Override
  public final void bindToDeleteStatement(com.microsoft.clarity.no.g statement, AudioFiles model) {
    if (model.getId() != null) {
      statement.j(1, model.getId());
    } else {
      statement.j(1, "");
    }
  }

  @Override
  public final void bindToUpdateStatement(com.microsoft.clarity.no.g statement, AudioFiles model) {
    // Positions 1 to 7 fill the SET list and position 8 repeats the id for the WHERE clause.
    if (model.getId() != null) {
      statement.j(1, model.getId());
    } else {
      statement.j(1, "");
    }

    statement.l(2, model.getSizeInB());

    statement.l(3, model.getSampleDurationInMs());

    TocItemArrayConverter typeConvertertocItems = getTypeConverterTocItemArrayConverter();
    statement.d(4, model.getTocItems() != null ? typeConvertertocItems.getDBValue(model.getTocItems()) : null);

    statement.b(5, model.getIntroStopsAtInMs());

    statement.b(6, model.getOutroStartsAtInMs());

    if (model.getFkMedia() != null) {
      statement.d(7, model.getFkMedia().getId());
    } else {
      statement.o(7);
    }

    if (model.getId() != null) {
      statement.j(8, model.getId());
    } else {
      statement.j(8, "");
    }
  }

  @Override
  public final void bindToInsertValues(ContentValues contentValues, AudioFiles model) {
    // The null rules match the statement binding: "" for a null id and putNull for a missing
    // Media.
    if (model.getId() != null) {
      contentValues.put("`id`", model.getId());
    } else {
      contentValues.put("`id`", "");
    }

    contentValues.put("`sizeInB`", model.getSizeInB());

    contentValues.put("`sampleDurationInMs`", model.getSampleDurationInMs());

    TocItemArrayConverter typeConvertertocItems = getTypeConverterTocItemArrayConverter();
    // A null array goes in as a null value, and a non-null one as the converter's text.
    contentValues.put("`tocItems`", model.getTocItems() != null ? typeConvertertocItems.getDBValue(model.getTocItems()) : null);

    contentValues.put("`introStopsAtInMs`", model.getIntroStopsAtInMs());

    contentValues.put("`outroStartsAtInMs`", model.getOutroStartsAtInMs());

    if (model.getFkMedia() != null) {
      contentValues.put("`fkMedia_id`", model.getFkMedia().getId());
    } else {
      contentValues.putNull("`fkMedia_id`");
    }
  }

  @Override
  public final String getCreationQuery() {
    // The Media table name comes from FlowManager when this string is built. NO ACTION on update
    // and delete leaves AudioFiles rows as they are.
    return "CREATE TABLE IF NOT EXISTS `AudioFiles`(`id` TEXT, `sizeInB` INTEGER, `sampleDurationInMs` INTEGER, `tocItems` TEXT, `introStopsAtInMs` INTEGER, `outroStartsAtInMs` INTEGER, `fkMedia_id` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`fkMedia_id`) REFERENCES " + FlowManager.m(Media.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
  }

  @Override
  public final void reloadRelationships(AudioFiles model, j cursor) {
    // Resets only the Media link. tocItems, the timing fields and the items list are not touched.
    int index_fkMedia_id= cursor.getColumnIndex("fkMedia_id");
    if (index_fkMedia_id != -1 && !cursor.isNull(index_fkMedia_id)) {
      model.setFkMedia(new Media());
      model.getFkMedia().setId(cursor.getString(index_fkMedia_id));
    } else {
      model.setFkMedia(null);
    }
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `AudioFiles` WHERE `id`=?";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Seven SET placeholders plus an eighth for WHERE, matching bindToUpdateStatement.
    return "UPDATE `AudioFiles` SET `id`=?,`sizeInB`=?,`sampleDurationInMs`=?,`tocItems`=?,`introStopsAtInMs`=?,`outroStartsAtInMs`=?,`fkMedia_id`=? WHERE `id`=?";
  }

  @Override
  public final boolean delete(AudioFiles model) {
    // Order: cache, then the AudioFiles row, then the items when the list is non-null.
    // setItems(null) runs whether or not the row delete succeeded. The returned value reflects the
    // AudioFiles row only.
    getModelCache().d(getCachingId(model));
    boolean successful = super.delete(model);
    if(model.getItems() != null) {
      FlowManager.h(AudioFile.class).deleteAll(model.getItems());
    }
    model.setItems(null);
    return successful;
  }

  @Override
  public final long insert(AudioFiles model) {
    // This local id hides the static id property inside the method. The returned value is the
    // AudioFiles insert result, and the items' inserts do not affect it.
    long id = super.insert(model);
    getModelCache().a(getCachingId(model), model);
    if(model.getItems() != null) {
      FlowManager.h(AudioFile.class).insertAll(model.getItems());
    }
    return id;
  }

  @Override
  public final boolean save(AudioFiles model) {
    // Items are saved after the parent row and cache step, and only the parent's result is
    // returned.
    boolean successful = super.save(model);
    getModelCache().a(getCachingId(model), model);
    if(model.getItems() != null) {
      FlowManager.h(AudioFile.class).saveAll(model.getItems());
    }
    return successful;
  }

  @Override
  public final boolean update(AudioFiles model) {
    // Items are updated after the parent row, and only the parent's update result is returned.
    boolean successful = super.update(model);
    getModelCache().a(getCachingId(model), model);
    if(model.getItems() != null) {
      FlowManager.h(AudioFile.class).updateAll(model.getItems());
    }
    return successful;
  }

  @Override
  public final long insert(AudioFiles model, i wrapper) {
    // The same wrapper is passed to the items' insertAll, so the parent and child writes go
    // through one wrapper.
    long id = super.insert(model, wrapper);
    getModelCache().a(getCachingId(model), model);
    if(model.getItems() != null) {
      FlowManager.h(AudioFile.class).insertAll(model.getItems(), wrapper);
    }
    return id;
  }

  @Override
  public final boolean save(AudioFiles model, i wrapper) {
    // The parent and its items are both saved through the same wrapper.
    boolean successful = super.save(model, wrapper);
    getModelCache().a(getCachingId(model), model);
    if(model.getItems() != null) {
      FlowManager.h(AudioFile.class).saveAll(model.getItems(), wrapper);
    }
    return successful;
  }

  @Override
  public final boolean update(AudioFiles model, i wrapper) {
    // The parent and its items are both updated through the same wrapper.
    boolean successful = super.update(model, wrapper);
    getModelCache().a(getCachingId(model), model);
    if(model.getItems() != null) {
      FlowManager.h(AudioFile.class).updateAll(model.getItems(), wrapper);
    }
    return successful;
  }

  @Override
  public final boolean delete(AudioFiles model, i wrapper) {
    // Like the plain delete, but the row delete and the items' deleteAll both use the given
    // wrapper. The items list is cleared afterwards in every case.
    getModelCache().d(getCachingId(model));
    boolean successful = super.delete(model, wrapper);
    if(model.getItems() != null) {
      FlowManager.h(AudioFile.class).deleteAll(model.getItems(), wrapper);
    }
    model.setItems(null);
    return successful;
  }
  /**
   * Package-private accessor, used by the tocItems property's converter callback as well as the
   * bind and load methods.
   */
  final TocItemArrayConverter getTypeConverterTocItemArrayConverter() {
    return typeConverterTocItemArrayConverter;
  }
}
