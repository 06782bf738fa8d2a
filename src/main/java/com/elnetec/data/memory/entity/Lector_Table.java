/*
 * Maps the Lector model to the `Lector` SQL table keyed by the text column id. It provides column
 * properties, the SQL for create, insert, update and delete, binding of model fields to statement
 * positions and ContentValues, and reading rows back from a cursor. The Date field storedAt is
 * kept as INTEGER through a converter the constructor fetches from the holder. Every insert, save,
 * update and load overload also puts the model into the model cache under its id, and both delete
 * overloads remove it first, so cache and table stay keyed the same way.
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

public final class Lector_Table extends f<Lector> {
  public static final b<String> name =
    new b<>(Lector.class, "name");

  public static final b<String> linkProductList =
    new b<>(Lector.class, "linkProductList");

  public static final b<String> id =
    new b<>(Lector.class, "id");

  /**
   * The storedAt property does not hold a converter itself. Its callback casts the adapter
   * obtained from FlowManager for the given class to Lector_Table and reads that instance's
   * dateConverter through getDateConverter.
   */
  public static final c<Long, Date> storedAt =
    new c<>(Lector.class, "storedAt",true,
    new c.a() {
      @Override
      public h getTypeConverter(Class
          <?> databaseType) {
        return Lector_Table.getDateConverter((Lector_Table) FlowManager.g(databaseType));
      }
    });

  public static final b<String> linkSelf =
    new b<>(Lector.class, "linkSelf");

  /**
   * The order here matches the column order used in the creation, insert and update SQL strings
   * below.
   */
  public static final a[] ALL_COLUMN_PROPERTIES = new a[]{name,linkProductList,id,storedAt,linkSelf};

  /**
   * Fetched once in the constructor and shared by the statement binders, the ContentValues binder,
   * loadFromCursor and the storedAt property callback.
   */
  private final com.microsoft.clarity.bo.f dateConverter;

  public Lector_Table(com.microsoft.clarity.ao.c
      holder, com.microsoft.clarity.ao.b databaseDefinition) {
    super(databaseDefinition);
    dateConverter = (com.microsoft.clarity.bo.f)holder.getTypeConverterForClass(Date.class);
  }

  static com.microsoft.clarity.bo.f getDateConverter(Lector_Table adapter) {
    return adapter.dateConverter;
  }

  @Override
  public final boolean cachingEnabled() {
    return true;
  }

  @Override
  public final String[] createCachingColumns() {
    // The cache is keyed on the primary key column, so getCachingId and this column refer to the
    // same value.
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
  protected  com.microsoft.clarity.ko.a<Lector> createListModelSaver() {
    return new  com.microsoft.clarity.ko.a<>(getModelSaver());
  }

  @Override
  public final Class<Lector> getModelClass() {
    return Lector.class;
  }

  @Override
  public final a[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final Object getCachingColumnValueFromCursor(j cursor) {
  // The cursor column is looked up by the unquoted name "id", while createCachingColumns uses the
  // backtick-quoted form.
  return cursor.getString(cursor.getColumnIndex("id"));
  }

  @Override
  public final b getProperty(String columnName) {
    columnName = com.microsoft.clarity.fo.c.o(columnName);
    // The cases are backtick-quoted names, so the call above must yield that form; any name that
    // is not one of the five columns throws.
    switch (columnName) {
      case "`name`": {
        return name;
      }
      case "`linkProductList`": {
        return linkProductList;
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
    return "`Lector`";
  }

  @Override
  public final String getCreationQuery() {
    // id is the primary key. storedAt is INTEGER because it holds the converter's database value,
    // not the Date itself.
    return "CREATE TABLE IF NOT EXISTS `Lector`(`name` TEXT, `linkProductList` TEXT, `id` TEXT, `storedAt` INTEGER, `linkSelf` TEXT, PRIMARY KEY(`id`))";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `Lector`(`name`,`linkProductList`,`id`,`storedAt`,`linkSelf`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Six placeholders: the five SET values in table order, then the WHERE id.
    // bindToUpdateStatement therefore binds the id twice, at 3 and 6.
    return "UPDATE `Lector` SET `name`=?,`linkProductList`=?,`id`=?,`storedAt`=?,`linkSelf`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Lector` WHERE `id`=?";
  }

  @Override
  public final void bindToInsertStatement(com.microsoft.clarity.no.g sqLiteStatement, Lector model, int start) {
    // Positions are offset by start. For example, start 0 puts name at 1 and linkSelf at 5, and
    // start 2 shifts them to 3 and 7. A null name, id or linkSelf is written as "", so a model
    // with a null id is stored under the key "". linkProductList is passed with no null check, and
    // a missing storedAt binds null.
    if (model.getName() != null) {
      sqLiteStatement.j(1 + start, model.getName());
    } else {
      sqLiteStatement.j(1 + start, "");
    }

    sqLiteStatement.d(2 + start, model.getLinkProductList());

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
  public final void bindToInsertValues(ContentValues contentValues, Lector model) {
    // Uses the same null rules as the statement binder: empty strings for name, id and linkSelf,
    // and a typed null Long for storedAt. The keys are backtick-quoted.
    if (model.getName() != null) {
      contentValues.put("`name`", model.getName());
    } else {
      contentValues.put("`name`", "");
    }

    contentValues.put("`linkProductList`", model.getLinkProductList());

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
  public final void bindToUpdateStatement(com.microsoft.clarity.no.g sqLiteStatement, Lector model) {
    if (model.getName() != null) {
      sqLiteStatement.j(1, model.getName());
    } else {
      sqLiteStatement.j(1, "");
    }

    sqLiteStatement.d(2, model.getLinkProductList());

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
  public final void bindToDeleteStatement(com.microsoft.clarity.no.g sqLiteStatement, Lector model) {
    if (model.getId() != null) {
      // A null id binds "", which matches the key that insert and update store for such a model.
      sqLiteStatement.j(1, model.getId());
    } else {
      sqLiteStatement.j(1, "");
    }
  }

  @Override
  public final boolean exists(Lector model, i wrapper) {
    // Existence is decided by a query restricted to getPrimaryConditionClause, that is, by the id
    // alone.
    return o.b().b(Lector.class).s(getPrimaryConditionClause(model)).h(wrapper);
  }

  @Override
  public final Object getCachingColumnValueFromModel(Lector model) {
    return model.getId();
  }

  @Override
  public final Object getCachingId(Lector model) {
    // The caching id is the raw model id. Unlike the binders, it does not map null to "".
    return getCachingColumnValueFromModel(model);
  }

  @Override
  public final m getPrimaryConditionClause(Lector model) {
    m clause = m.q();
    clause.o(id.c(model.getId()));
    return clause;
  }

  @Override
  public final void load(Lector model, i wrapper) {
    super.load(model, wrapper);
    getModelCache().a(getCachingId(model), model);
  }

  @Override
  public final void loadFromCursor(j cursor, Lector model) {
    model.setName(cursor.N0("name", ""));
    model.setLinkProductList(cursor.x0("linkProductList"));
    model.setId(cursor.N0("id", ""));
    int index_storedAt = cursor.getColumnIndex("storedAt");
    // storedAt is only set when the column is present and not null. Otherwise the model keeps
    // whatever storedAt value it already had.
    if (index_storedAt != -1 && !cursor.isNull(index_storedAt)) {
      model.setStoredAt(dateConverter.getModelValue(cursor.getLong(index_storedAt)));
    }
    model.setLinkSelf(cursor.N0("linkSelf", ""));
  }

  @Override
  public final boolean delete(Lector model) {
    // The cache entry is dropped before the database delete runs, so it is gone even when
    // super.delete returns false.
    getModelCache().d(getCachingId(model));
    return super.delete(model);
  }

  @Override
  public final long insert(Lector model) {
    // The model is cached whatever rowId the insert returns, including a failed insert.
    long rowId = super.insert(model);
    getModelCache().a(getCachingId(model), model);
    return rowId;
  }

  @Override
  public final boolean save(Lector model) {
    boolean success = super.save(model);
    getModelCache().a(getCachingId(model), model);
    return success;
  }

  @Override
  public final boolean update(Lector model) {
    boolean success = super.update(model);
    getModelCache().a(getCachingId(model), model);
    return success;
  }

  @Override
  public final boolean delete(Lector model, i wrapper) {
    getModelCache().d(getCachingId(model));
    return super.delete(model, wrapper);
  }

  @Override
  public final long insert(Lector model, i wrapper) {
    long rowId = super.insert(model, wrapper);
    getModelCache().a(getCachingId(model), model);
    return rowId;
  }

  @Override
  public final boolean save(Lector model, i wrapper) {
    boolean success = super.save(model, wrapper);
    getModelCache().a(getCachingId(model), model);
    return success;
  }

  @Override
  public final boolean update(Lector model, i wrapper) {
    boolean success = super.update(model, wrapper);
    getModelCache().a(getCachingId(model), model);
    return success;
  }

  @Override
  public final Lector newInstance() {
    return new Lector();
  }
}
