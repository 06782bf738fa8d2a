/*
 * Maps Author objects to and from rows of the `Author` table, keyed and cached by `id`. The static
 * column properties serve both getProperty and ALL_COLUMN_PROPERTIES. The bind methods fill
 * statements whose placeholder order follows the SQL strings near the end of the class, and
 * loadFromCursor reads rows back by column name. storedAt, a Date, is stored as an INTEGER through
 * the Date converter that the constructor takes from the holder. Every insert, save, update and
 * load hands the caching id and model to getModelCache() after the base call, while both delete
 * overloads hand it the id before deleting.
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

/**
 * This is used internally by dbflow to perform actions on the database.
 */
public final class Author_Table extends f<Author> {

  public static final b<String> name = new b<String>(Author.class, "name");

  public static final b<String> linkProductList = new b<String>(Author.class, "linkProductList");

  public static final b<String> id = new b<String>(Author.class, "id");

  /**
   * The anonymous c.a resolves its converter by casting what FlowManager.g returns for the type to
   * Author_Table and reading that adapter's converter field through the static accessor at the end
   * of the class.
   */
  public static final c<Long, Date> storedAt = new c<Long, Date>(Author.class, "storedAt", true,
   new c.a() {

    @Override
    public h getTypeConverter(Class<?> type) {
      return Author_Table.getGlobalTypeConverterDateConverter((Author_Table) FlowManager.g(type));}
   });

  public static final b<String> linkSelf = new b<String>(Author.class, "linkSelf");

  /**
   * Assigned once in the constructor and used by every bind and load step that touches storedAt.
   */
  private final com.microsoft.clarity.bo.f globalTypeConverterDateConverter;

  /**
   * Listed in the same order as the columns in getCreationQuery; getAllColumnProperties returns
   * this very array, so changing an element changes it for every caller.
   */
  public final static a[] ALL_COLUMN_PROPERTIES = new a[]{name,
      linkProductList,id,storedAt,linkSelf};

  public Author_Table(com.microsoft.clarity.ao.c holder, com.microsoft.clarity.ao.b databaseDefinition) {
    super(databaseDefinition);
    // The cast throws ClassCastException if the holder returns a converter of another type.
    globalTypeConverterDateConverter = (com.microsoft.clarity.bo.f) holder.getTypeConverterForClass(Date.class);
  }

  @Override
  public final Class<Author> getModelClass() {
    return Author.class;
  }

  @Override
  public final String getTableName() {
    return "`Author`";
  }

  @Override
  public final boolean cachingEnabled() {
    return true;
  }

  @Override
  protected com.microsoft.clarity.ko.a<Author> createListModelSaver() {
    return new com.microsoft.clarity.ko.a<Author>(getModelSaver());
  }

  @Override
  public final String[] createCachingColumns() {
    // Must name the same column that getCachingColumnValueFromModel and
    // getCachingColumnValueFromCursor read, so model and cursor give the same cache key.
    return new String[] {
        "`id`"};
  }

  @Override
  public final com.microsoft.clarity.jo.c createListModelLoader() {
    return new com.microsoft.clarity.jo.f<Author>(getModelClass());
  }

  @Override
  public final com.microsoft.clarity.jo.h createSingleModelLoader() {
    return new g<Author>(getModelClass());
  }

  @Override
  public final b getProperty(String columnName) {
    // The cases are back-quoted names such as `name`, so the value from this call must be in that
    // form; any other name throws IllegalArgumentException.
    columnName = com.microsoft.clarity.fo.c.o(columnName);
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
  public final void bindToInsertStatement(com.microsoft.clarity.no.g sqLiteStatement, Author model,
      int start) {
    // Offsets start+1 to start+5 follow the five placeholders of getCompiledStatementQuery: name,
    // linkProductList, id, storedAt, linkSelf. With start 0, name goes to 1 and linkSelf to 5. A
    // null string is bound as "", so an Author with a null id is stored under the key "".
    if (model.getName() != null) {
      sqLiteStatement.j(start + 1, model.getName());
    } else {
      sqLiteStatement.j(start + 1, "");
    }
    // linkProductList is passed as returned, without the empty-string default the other text
    // columns get.
    sqLiteStatement.d(start + 2, model.getLinkProductList());
    if (model.getId() != null) {
      sqLiteStatement.j(start + 3, model.getId());
    } else {
      sqLiteStatement.j(start + 3, "");
    }
    // The converter runs only for a non-null date; otherwise null is passed for the INTEGER
    // column.
    sqLiteStatement.b(start + 4, model.getStoredAt() != null ? globalTypeConverterDateConverter.getDBValue(model.getStoredAt()) : null);
    if (model.getLinkSelf() != null) {
      sqLiteStatement.j(start + 5, model.getLinkSelf());
    } else {
      sqLiteStatement.j(start + 5, "");
    }
  }

  @Override
  public final void bindToInsertValues(ContentValues values, Author model) {
    // Applies the same empty-string defaults and storedAt conversion as bindToInsertStatement,
    // keyed by the back-quoted column names.
    values.put("`name`", model.getName() != null ? model.getName() : "");
    values.put("`linkProductList`", model.getLinkProductList());
    values.put("`id`", model.getId() != null ? model.getId() : "");
    values.put("`storedAt`", model.getStoredAt() != null ? globalTypeConverterDateConverter.getDBValue(model.getStoredAt()) : null);
    values.put("`linkSelf`", model.getLinkSelf() != null ? model.getLinkSelf() : "");
  }

  @Override
  public final void bindToUpdateStatement(com.microsoft.clarity.no.g sqLiteStatement, Author model) {
     // Positions 1 to 5 fill the SET list of getUpdateStatementQuery and position 6 fills WHERE
     // `id`=?, so the row updated is the one whose id equals the model's current id (or "" when it
     // is null).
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
    sqLiteStatement.b(4, model.getStoredAt() != null ? globalTypeConverterDateConverter.getDBValue(model.getStoredAt()) : null);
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
  public final void bindToDeleteStatement(com.microsoft.clarity.no.g sqLiteStatement, Author model) {
     // A null id is bound as "", matching the value the insert binding stores for a null id.
     if (model.getId() != null) {
      sqLiteStatement.j(1, model.getId());
    } else {
      sqLiteStatement.j(1, "");
    }
  }

  @Override
  public final boolean exists(Author model, i wrapper) {
    // The existence check filters on the clause from getPrimaryConditionClause, which holds only
    // the id condition.
    return o.b().b(Author.class).s(getPrimaryConditionClause(model)).h(wrapper);
  }

  @Override
  public final Object getCachingColumnValueFromModel(Author model) {
    return model.getId();
  }

  @Override
  public final Object getCachingColumnValueFromCursor(j cursor) {
    // Reads the unquoted column "id" from the row, matching the caching column named in
    // createCachingColumns.
    return cursor.getString(cursor.getColumnIndex("id"));
  }

  @Override
  public final Object getCachingId(Author model) {
    return getCachingColumnValueFromModel(model);
  }

  @Override
  public final m getPrimaryConditionClause(Author model) {
    m clause = m.q();
    clause.o(id.c(model.getId()));
    return clause;
  }

  @Override
  public final void load(Author model, i wrapper) {
    // The model goes to the cache only after the base load, so the cache is given the freshly
    // loaded values.
    super.load(model, wrapper);
    getModelCache().a(getCachingId(model), model);
  }

  @Override
  public final void loadFromCursor(j cursor, Author model) {
    // name, id and linkSelf are read with "" as the second argument, matching the empty-string
    // defaults used when binding.
    model.setName(cursor.N0("name", ""));
    model.setLinkProductList(cursor.x0("linkProductList"));
    model.setId(cursor.N0("id", ""));
    int index_storedAt = cursor.getColumnIndex("storedAt");
    // storedAt is set only when the column is present and not NULL; otherwise the model keeps
    // whatever date it already held.
    if (index_storedAt != -1 && !cursor.isNull(index_storedAt)) {
      model.setStoredAt(globalTypeConverterDateConverter.getModelValue(cursor.getLong(index_storedAt)));
    }
    model.setLinkSelf(cursor.N0("linkSelf", ""));
  }

  @Override
  public final boolean delete(Author model) {
    // The cache entry goes first, so it is dropped even when the base delete returns false.
    getModelCache().d(getCachingId(model));
    return super.delete(model);
  }

  @Override
  public final long insert(Author model) {
    // The model is cached whatever row id the base insert returns.
    long rowId = super.insert(model);
    getModelCache().a(getCachingId(model), model);
    return rowId;
  }

  @Override
  public final boolean save(Author model) {
    boolean successful = super.save(model);
    getModelCache().a(getCachingId(model), model);
    return successful;
  }

  @Override
  public final boolean update(Author model) {
    boolean successful = super.update(model);
    getModelCache().a(getCachingId(model), model);
    return successful;
  }

  @Override
  public final boolean delete(Author model, i wrapper) {
    getModelCache().d(getCachingId(model));
    return super.delete(model, wrapper);
  }

  @Override
  public final long insert(Author model, i wrapper) {
    long rowId = super.insert(model, wrapper);
    getModelCache().a(getCachingId(model), model);
    return rowId;
  }

  @Override
  public final boolean save(Author model, i wrapper) {
    boolean successful = super.save(model, wrapper);
    getModelCache().a(getCachingId(model), model);
    return successful;
  }

  @Override
  public final boolean update(Author model, i wrapper) {
    boolean successful = super.update(model, wrapper);
    getModelCache().a(getCachingId(model), model);
    return successful;
  }

  @Override
  public final String getCreationQuery() {
    // `id` is the primary key, and `storedAt` holds the converter's INTEGER value rather than a
    // Date.
    return "CREATE TABLE IF NOT EXISTS `Author`(`name` TEXT, `linkProductList` TEXT, `id` TEXT, `storedAt` INTEGER, `linkSelf` TEXT, PRIMARY KEY(`id`))";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `Author`(`name`,`linkProductList`,`id`,`storedAt`,`linkSelf`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `Author` SET `name`=?,`linkProductList`=?,`id`=?,`storedAt`=?,`linkSelf`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Author` WHERE `id`=?";
  }

  @Override
  public final a[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final Author newInstance() {
    return new Author();
  }

  /**
   * Static so the anonymous converter lookup on storedAt can read the private field of an adapter
   * instance.
   */
  static com.microsoft.clarity.bo.f getGlobalTypeConverterDateConverter(Author_Table adapter) {
    return adapter.globalTypeConverterDateConverter;
  }
}
