/*
 * Maps Categories objects to the `Categories` table, keyed and cached by linkSelf, and carries
 * each write and delete on to the model's items list. Each insert, save and update writes the
 * parent row first, hands the model to getModelCache(), then passes getItems() to the matching
 * bulk call (insertAll, saveAll, updateAll) on FlowManager.h(Category.class). Delete reverses
 * this: it removes the cache entry, deletes the parent, deletes the items, and then clears them.
 * Items are skipped whenever getItems returns null, and the wrapper overloads hand the same
 * wrapper to the child call. No type converter is needed, so the constructor takes only the
 * database definition.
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

/**
 * This is used internally by dbflow to perform actions on the database.
 */
public final class Categories_Table extends f<Categories> {

  public static final b<String> linkSelf = new b<String>(Categories.class, "linkSelf");

  public static final b<Integer> count = new b<Integer>(Categories.class, "count");

  /**
   * In the same order as the columns of getCreationQuery and shared by getAllColumnProperties
   * without copying.
   */
  public final static a[] ALL_COLUMN_PROPERTIES = new a[]{linkSelf,count};

  public Categories_Table(com.microsoft.clarity.ao.b databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<Categories> getModelClass() {
    return Categories.class;
  }

  @Override
  public final String getTableName() {
    return "`Categories`";
  }

  @Override
  public final boolean cachingEnabled() {
    return true;
  }

  @Override
  protected com.microsoft.clarity.ko.a<Categories> createListModelSaver() {
    return new com.microsoft.clarity.ko.a<Categories>(getModelSaver());
  }

  @Override
  public final String[] createCachingColumns() {
    return new String[] {
        "`linkSelf`"};
  }

  @Override
  public final c createListModelLoader() {
    return new com.microsoft.clarity.jo.f<Categories>(getModelClass());
  }

  @Override
  public final h createSingleModelLoader() {
    return new g<Categories>(getModelClass());
  }

  @Override
  public final b getProperty(String columnName) {
    // Only the back-quoted forms of linkSelf and count match after this call; any other name
    // throws IllegalArgumentException.
    columnName = com.microsoft.clarity.fo.c.o(columnName);
    switch (columnName) {
      case "`linkSelf`": {
        return linkSelf;
      }
      case "`count`": {
        return count;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final void bindToInsertStatement(com.microsoft.clarity.no.g sqLiteStatement, Categories model,
      int start) {
    // Offsets start+1 and start+2 follow the two placeholders of getCompiledStatementQuery. A null
    // linkSelf is bound as "", making "" the stored key.
    if (model.getLinkSelf() != null) {
      sqLiteStatement.j(start + 1, model.getLinkSelf());
    } else {
      sqLiteStatement.j(start + 1, "");
    }
    sqLiteStatement.l(start + 2, model.getCount());
  }

  @Override
  public final void bindToInsertValues(ContentValues values, Categories model) {
    values.put("`linkSelf`", model.getLinkSelf() != null ? model.getLinkSelf() : "");
    values.put("`count`", model.getCount());
  }

  @Override
  public final void bindToUpdateStatement(com.microsoft.clarity.no.g sqLiteStatement, Categories model) {
    // Positions 1 and 2 fill the SET list and position 3 fills WHERE `linkSelf`=?, so the row is
    // matched by the model's current linkSelf.
    if (model.getLinkSelf() != null) {
      sqLiteStatement.j(1, model.getLinkSelf());
    } else {
      sqLiteStatement.j(1, "");
    }
    sqLiteStatement.l(2, model.getCount());
     if (model.getLinkSelf() != null) {
      sqLiteStatement.j(3, model.getLinkSelf());
    } else {
      sqLiteStatement.j(3, "");
    }
  }

  @Override
  public final void bindToDeleteStatement(com.microsoft.clarity.no.g sqLiteStatement, Categories model) {
     // A null linkSelf targets the row stored under "", as the insert binding writes it.
     if (model.getLinkSelf() != null) {
      sqLiteStatement.j(1, model.getLinkSelf());
    } else {
      sqLiteStatement.j(1, "");
    }
  }

  @Override
  public final boolean exists(Categories model, i wrapper) {
    return o.b().b(Categories.class).s(getPrimaryConditionClause(model)).h(wrapper);
  }

  @Override
  public final Object getCachingColumnValueFromModel(Categories model) {
    return model.getLinkSelf();
  }

  @Override
  public final Object getCachingColumnValueFromCursor(j cursor) {
    // Reads the unquoted "linkSelf" column, the caching column named in createCachingColumns.
    return cursor.getString(cursor.getColumnIndex("linkSelf"));
  }

  @Override
  public final Object getCachingId(Categories model) {
    return getCachingColumnValueFromModel(model);
  }

  @Override
  public final m getPrimaryConditionClause(Categories model) {
    // The primary-key condition covers linkSelf alone; exists uses it to check whether the row is
    // present.
    m clause = m.q();
    clause.o(linkSelf.c(model.getLinkSelf()));
    return clause;
  }

  @Override
  public final void load(Categories model, i wrapper) {
    // Cached only after the base load fills the model.
    super.load(model, wrapper);
    getModelCache().a(getCachingId(model), model);
  }

  @Override
  public final void loadFromCursor(j cursor, Categories model) {
    model.setLinkSelf(cursor.N0("linkSelf", ""));
    model.setCount(cursor.x("count"));
    // touches the related items so they are loaded with the model
    model.getItems();
  }

  @Override
  public final boolean delete(Categories model) {
    // The cache entry is removed before the base delete, so it goes even when that delete returns
    // false.
    getModelCache().d(getCachingId(model));
    boolean res =  super.delete(model);
    // Child rows are deleted after the parent, and setItems(null) runs whatever res is, so the
    // model no longer holds the deleted items.
    if (model.getItems() != null) {
      FlowManager.h(Category.class).deleteAll(model.getItems());
    }
    model.setItems(null);
    return res;
  }

  @Override
  public final long insert(Categories model) {
    // Children are written after the parent and the cache step; the returned row id is the
    // parent's alone and does not reflect the insertAll outcome.
    long rowId = super.insert(model);
    getModelCache().a(getCachingId(model), model);
    if (model.getItems() != null) {
      FlowManager.h(Category.class).insertAll(model.getItems());
    }
    return rowId;
  }

  @Override
  public final boolean save(Categories model) {
    // As with insert, the returned flag comes only from the parent save, not from saveAll on the
    // items.
    boolean successful = super.save(model);
    getModelCache().a(getCachingId(model), model);
    if (model.getItems() != null) {
      FlowManager.h(Category.class).saveAll(model.getItems());
    }
    return successful;
  }

  @Override
  public final boolean update(Categories model) {
    // updateAll on the items runs even when the parent update returns false.
    boolean successful = super.update(model);
    getModelCache().a(getCachingId(model), model);
    if (model.getItems() != null) {
      FlowManager.h(Category.class).updateAll(model.getItems());
    }
    return successful;
  }

  @Override
  public final long insert(Categories model, i wrapper) {
    // The wrapper passed in is also handed to insertAll, so parent and children go through the
    // same wrapper.
    long rowId = super.insert(model, wrapper);
    getModelCache().a(getCachingId(model), model);
    if (model.getItems() != null) {
      FlowManager.h(Category.class).insertAll(model.getItems(), wrapper);
    }
    return rowId;
  }

  @Override
  public final boolean save(Categories model, i wrapper) {
    boolean successful = super.save(model, wrapper);
    getModelCache().a(getCachingId(model), model);
    if (model.getItems() != null) {
      FlowManager.h(Category.class).saveAll(model.getItems(), wrapper);
    }
    return successful;
  }

  @Override
  public final boolean update(Categories model, i wrapper) {
    boolean successful = super.update(model, wrapper);
    getModelCache().a(getCachingId(model), model);
    if (model.getItems() != null) {
      FlowManager.h(Category.class).updateAll(model.getItems(), wrapper);
    }
    return successful;
  }

  @Override
  public final boolean delete(Categories model, i wrapper) {
    getModelCache().d(getCachingId(model));
    boolean res = super.delete(model, wrapper);
    if (model.getItems() != null) {
      FlowManager.h(Category.class).deleteAll(model.getItems(), wrapper);
    }
    model.setItems(null);
    return res;
  }

  @Override
  public final String getCreationQuery() {
    // Only linkSelf and count live in this table; the items are handled through the Category calls
    // in the write and delete methods.
    return "CREATE TABLE IF NOT EXISTS `Categories`(`linkSelf` TEXT, `count` INTEGER, PRIMARY KEY(`linkSelf`))";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `Categories`(`linkSelf`,`count`) VALUES (?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Three placeholders: the two SET values and the WHERE key, bound by bindToUpdateStatement at
    // positions 1 to 3.
    return "UPDATE `Categories` SET `linkSelf`=?,`count`=? WHERE `linkSelf`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Categories` WHERE `linkSelf`=?";
  }

  @Override
  public final a[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final Categories newInstance() {
    return new Categories();
  }
}
