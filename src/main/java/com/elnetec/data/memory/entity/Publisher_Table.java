/*
 * Maps Publisher objects to and from the `Publisher` SQLite table, whose primary key is the text
 * column `id`. Static column properties describe the five columns. The instance binds model fields
 * into insert, update and delete statements or ContentValues, in the same column order as the SQL
 * strings further down, and fills a model back from a cursor row. Date values pass through the
 * dateConverter taken from the holder in the constructor, which the storedAt property also reaches
 * through getDateConverter. Caching is enabled and keyed by the id, so each write, delete and load
 * path also calls into getModelCache() with that id.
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

public final class Publisher_Table extends f<Publisher> {
  public static final b<String> name = new b<>(Publisher.class, "name");

  public static final b<String> linkProductList = new b<>(Publisher.class, "linkProductList");

  public static final b<String> id = new b<>(Publisher.class, "id");

  /**
   * Stored as a Long but exposed as a Date. The anonymous lookup casts what FlowManager.g returns
   * for the type to this adapter class and returns that instance's dateConverter, so conversion
   * uses the instance field rather than a static converter.
   */
  public static final c<Long, Date> storedAt = new c<>(Publisher.class, "storedAt", true,
      new c.a() {
        @Override
        public h getTypeConverter(Class<?> type) {
          return getDateConverter((Publisher_Table) FlowManager.g(type));
        }
      });

  public static final b<String> linkSelf = new b<>(Publisher.class, "linkSelf");

  /**
   * The order here matches the column order of the CREATE, INSERT and UPDATE strings: name,
   * linkProductList, id, storedAt, linkSelf.
   */
  public static final a[] ALL_COLUMN_PROPERTIES = new a[]{name, linkProductList, id, storedAt, linkSelf};

  private final com.microsoft.clarity.bo.f dateConverter;

  /**
   * Static so the anonymous lookup in storedAt can read the private converter of a given adapter
   * instance.
   */
  static final com.microsoft.clarity.bo.f getDateConverter(Publisher_Table adapter) {
    return adapter.dateConverter;
  }

  public Publisher_Table(com.microsoft.clarity.ao.c holder, com.microsoft.clarity.ao.b db) {
    super(db);
    // The holder's Date converter is cast to bo.f, so a converter of any other type registered for
    // Date makes construction fail with ClassCastException.
    dateConverter = (com.microsoft.clarity.bo.f)holder.getTypeConverterForClass(Date.class);
  }

  @Override
  public final boolean cachingEnabled() {
    return true;
  }

  @Override
  public final String[] createCachingColumns() {
    // The single caching column is `id`, the same column the primary key and every WHERE clause
    // use, so cache keys and row matching agree.
    return new String[]{
      "`id`"};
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
  public final Object getCachingColumnValueFromCursor(j cursor) {
    // This is the cursor counterpart of getCachingColumnValueFromModel, and both yield the id text
    // used as the cache key.
    return cursor.getString(cursor.getColumnIndex("id"));
  }

  @Override
  public final Object getCachingColumnValueFromModel(Publisher model) {
    return model.getId();
  }

  @Override
  public final void loadFromCursor(j cursor, Publisher model) {
    // name, id and linkSelf are read with N0 and an empty-string second argument, mirroring the
    // empty strings the binders write for null fields; linkProductList is read with x0 and no
    // default.
    model.setName(cursor.N0("name",""));
    model.setLinkProductList(cursor.x0("linkProductList"));
    model.setId(cursor.N0("id",""));
    // storedAt is set only when the column exists (index not -1) and is not NULL. A row with NULL
    // storedAt leaves whatever Date the model already held, for example null on a fresh instance.
    int index_storedAt = cursor.getColumnIndex("storedAt");
    if (index_storedAt != -1 && !cursor.isNull(index_storedAt)) {
      model.setStoredAt(this.dateConverter.getModelValue(cursor.getLong(index_storedAt)));
    }

    model.setLinkSelf(cursor.N0("linkSelf",""));
  }

  @Override
  public final boolean exists(Publisher model, i wrapper) {
    // Builds a query on Publisher restricted by the id clause below and runs it on the given
    // wrapper, so existence depends on the id alone.
    return o.b().b(Publisher.class).s(getPrimaryConditionClause(model)).h(wrapper);
  }

  @Override
  public final m getPrimaryConditionClause(Publisher model) {
    // The clause holds one condition, id equal to model.getId(), so no other column plays a part
    // in matching a row.
    m clause = m.q();
    clause.o(id.c(model.getId()));
    return clause;
  }

  @Override
  public final Object getCachingId(Publisher model) {
    return getCachingColumnValueFromModel(model);
  }

  @Override
  public final boolean delete(Publisher model) {
    // The id is passed to the cache's d before the base delete runs, whatever that delete then
    // returns.
    getModelCache().d(getCachingId(model));
    return super.delete(model);
  }

  @Override
  public final long insert(Publisher model) {
      // The model is handed to the cache's a after the base call, whatever it returned. The same
      // order holds for save, update, their wrapper overloads and load.
      long id_ = super.insert(model);
      getModelCache().a(getCachingId(model), model);
      return id_;
  }

  @Override
  public final boolean save(Publisher model) {
      boolean saved = super.save(model);
      getModelCache().a(getCachingId(model), model);
      return saved;
  }

  @Override
  public final boolean update(Publisher model) {
      boolean updated = super.update(model);
      getModelCache().a(getCachingId(model), model);
      return updated;
  }

  @Override
  public final boolean delete(Publisher model, i wrapper) {
    getModelCache().d(getCachingId(model));
      return super.delete(model, wrapper);
  }

  @Override
  public final long insert(Publisher model, i wrapper) {
      long id_ = super.insert(model, wrapper);
      getModelCache().a(getCachingId(model), model);
      return id_;
  }

  @Override
  public final boolean save(Publisher model, i wrapper) {
      boolean saved = super.save(model, wrapper);
      getModelCache().a(getCachingId(model), model);
      return saved;
  }

  @Override
  public final boolean update(Publisher model, i wrapper) {
      boolean updated = super.update(model, wrapper);
      getModelCache().a(getCachingId(model), model);
      return updated;
  }

  @Override
  public final void load(Publisher model, i wrapper) {
    super.load(model, wrapper);
    getModelCache().a(getCachingId(model), model);
  }

  @Override
  public final void bindToInsertStatement(com.microsoft.clarity.no.g statement, Publisher model, int start) {
    // Positions are offset by start, so with start 0 the five values fill placeholders 1 to 5 of
    // the INSERT string. A null name, id or linkSelf is bound as an empty string, never SQL NULL,
    // while linkProductList goes through d unchanged and may carry null.
    if (model.getName() != null) {
      statement.j(start + 1, model.getName());
    } else {
      statement.j(start + 1, "");
    }

    statement.d(start + 2, model.getLinkProductList());

    if (model.getId() != null) {
      statement.j(start + 3, model.getId());
    } else {
      statement.j(start + 3, "");
    }

    // A null Date skips the converter and binds null. Otherwise the converter's Long is bound, for
    // example at placeholder 4 when start is 0.
    Long _storedAt = model.getStoredAt() != null ? dateConverter.getDBValue(model.getStoredAt()) : null;
    if (_storedAt != null) {
      statement.b(start + 4, _storedAt);
    } else {
      statement.b(start + 4, null);
    }

    if (model.getLinkSelf() != null) {
      statement.j(start + 5, model.getLinkSelf());
    } else {
      statement.j(start + 5, "");
    }
  }

  @Override
  public final void bindToUpdateStatement(com.microsoft.clarity.no.g statement, Publisher model) {
    // Placeholders 1 to 5 are the SET values and 6 is the WHERE id, so the id is bound twice. The
    // row is matched by the model's current id, and a null id becomes an empty string in both
    // places.
    if (model.getName() != null) {
      statement.j(1, model.getName());
    } else {
      statement.j(1, "");
    }

    statement.d(2, model.getLinkProductList());

    if (model.getId() != null) {
      statement.j(3, model.getId());
    } else {
      statement.j(3, "");
    }

    Long _storedAt = model.getStoredAt() != null ? dateConverter.getDBValue(model.getStoredAt()) : null;
    if (_storedAt != null) {
      statement.b(4, _storedAt);
    } else {
      statement.b(4, null);
    }

    if (model.getLinkSelf() != null) {
      statement.j(5, model.getLinkSelf());
    } else {
      statement.j(5, "");
    }

    if (model.getId() != null) {
      statement.j(6, model.getId());
    } else {
      statement.j(6, "");
    }
  }

  @Override
  public final void bindToDeleteStatement(com.microsoft.clarity.no.g statement, Publisher model) {
    // Only the id is bound, filling the single placeholder of the DELETE string. A null id matches
    // a row whose id is the empty string.
    if (model.getId() != null) {
      statement.j(1, model.getId());
    } else {
      statement.j(1, "");
    }

  }

  @Override
  public final void bindToInsertValues(ContentValues values, Publisher model) {
    // Keys carry backticks like the SQL strings. A null storedAt is written with putNull, while a
    // null name, id or linkSelf still becomes an empty string.
    if (model.getName() != null) {
      values.put("`name`", model.getName());
    } else {
      values.put("`name`", "");
    }

    values.put("`linkProductList`", model.getLinkProductList());

    if (model.getId() != null) {
      values.put("`id`", model.getId());
    } else {
      values.put("`id`", "");
    }

    Long _storedAt = model.getStoredAt() != null ? dateConverter.getDBValue(model.getStoredAt()) : null;
    if (_storedAt != null) {
          values.put("`storedAt`", _storedAt);
    } else {
          values.putNull("`storedAt`");
    }

    if (model.getLinkSelf() != null) {
      values.put("`linkSelf`", model.getLinkSelf());
    } else {
      values.put("`linkSelf`", "");
    }

  }

  @Override
  protected com.microsoft.clarity.ko.a<Publisher> createListModelSaver() {
    return new com.microsoft.clarity.ko.a<>(getModelSaver());
  }

  @Override
  public final String getCreationQuery() {
    // `id` is the only primary key column, and the binders above never pass it a null, since a
    // null id is replaced by an empty string.
    return "CREATE TABLE IF NOT EXISTS `Publisher`(`name` TEXT, `linkProductList` TEXT, `id` TEXT, `storedAt` INTEGER, `linkSelf` TEXT, PRIMARY KEY(`id`))";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `Publisher`(`name`,`linkProductList`,`id`,`storedAt`,`linkSelf`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // The trailing WHERE placeholder is the sixth parameter, filled by bindToUpdateStatement.
    return "UPDATE `Publisher` SET `name`=?,`linkProductList`=?,`id`=?,`storedAt`=?,`linkSelf`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Publisher` WHERE `id`=?";
  }

  @Override
  public final Class<Publisher> getModelClass() {
    return Publisher.class;
  }

  @Override
  public final a[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final String getTableName() {
    return "`Publisher`";
  }

  @Override
  public final Publisher newInstance() {
    return new Publisher();
  }

  @Override
  public final b getProperty(String columnName) {
    // The name is passed through fo.c.o first and then compared with backtick-quoted column names.
    // Any other result, such as a column of a different table, throws IllegalArgumentException.
    columnName = com.microsoft.clarity.fo.c.o(columnName);
    switch (columnName) {
      case "`name`":{
        return name;
      }
      case "`linkProductList`":{
        return linkProductList;
      }
      case "`id`":{
        return id;
      }
      case "`storedAt`":{
        return storedAt;
      }
      case "`linkSelf`":{
        return linkSelf;
      }
      default:{
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }
}
