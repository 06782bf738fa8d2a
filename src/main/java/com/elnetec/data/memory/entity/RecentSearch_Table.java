/*
 * Maps RecentSearch objects to the `RecentSearch` table, keyed by its text `query` column, with
 * image_urls holding a String[] stored as text and createdAt a Date stored as an integer. The
 * image URLs pass through a StringArrayConverter that this adapter creates, and the Date passes
 * through the converter taken from the holder in the constructor. The static image_urls and
 * createdAt properties reach both converters through the static getters. The binders write fields
 * in the column order of the SQL strings, loadFromCursor reads them back, and caching keyed by the
 * query makes each write, delete and load path also call into getModelCache().
 */
package com.elnetec.data.memory.entity;

import android.content.ContentValues;

import com.elnetec.data.memory.entity.converters.StringArrayConverter;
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

public final class RecentSearch_Table extends f<RecentSearch> {
  public static final b<String> query = new b<>(RecentSearch.class, "query");

  /**
   * Text in the database and String[] in the model. The lookup casts what FlowManager.g returns
   * for the type to this adapter class and returns that instance's stringArrayConverter.
   */
  public static final c<String, String[]> image_urls = new c<>(RecentSearch.class, "image_urls", true,
      new c.a() {
        @Override
        public h getTypeConverter(Class<?> type) {
          return getStringArrayConverter((RecentSearch_Table) FlowManager.g(type));
        }
      });

  /**
   * Same lookup pattern as image_urls, but it returns the Date converter, so both converted
   * properties depend on an adapter instance rather than a static converter.
   */
  public static final c<Long, Date> createdAt = new c<>(RecentSearch.class, "createdAt", true,
      new c.a() {
        @Override
        public h getTypeConverter(Class<?> type) {
          return getDateConverter((RecentSearch_Table) FlowManager.g(type));
        }
      });

  /**
   * The order matches the CREATE, INSERT and UPDATE column order: query, image_urls, createdAt.
   */
  public static final a[] ALL_COLUMN_PROPERTIES = new a[]{query, image_urls, createdAt};

  /**
   * Each adapter creates its own instance with new, unlike dateConverter, which comes from the
   * holder.
   */
  private final StringArrayConverter stringArrayConverter = new StringArrayConverter();

  private final com.microsoft.clarity.bo.f dateConverter;

  static final StringArrayConverter getStringArrayConverter(RecentSearch_Table adapter) {
    return adapter.stringArrayConverter;
  }

  static final com.microsoft.clarity.bo.f getDateConverter(RecentSearch_Table adapter) {
    return adapter.dateConverter;
  }

  public RecentSearch_Table(com.microsoft.clarity.ao.c holder, com.microsoft.clarity.ao.b db) {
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
    // The caching column is `query`, the same column as the primary key and every WHERE clause, so
    // the search text itself is the cache key.
    return new String[]{
      "`query`"};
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
    // This is the cursor side of the cache key: the row's query text, the same value
    // getCachingColumnValueFromModel gives for a model loaded from that row.
    return cursor.getString(cursor.getColumnIndex("query"));
  }

  @Override
  public final Object getCachingColumnValueFromModel(RecentSearch model) {
    return model.getQuery();
  }

  @Override
  public final void loadFromCursor(j cursor, RecentSearch model) {
    // query is read with N0 and an empty-string second argument, mirroring the empty string the
    // binders write for a null query.
    model.setQuery(cursor.N0("query",""));
    int index_image_urls = cursor.getColumnIndex("image_urls");
    // image_urls and createdAt are set only when the column exists and is not NULL; otherwise the
    // model keeps its current values, for example nulls on a fresh instance. The stored text is
    // turned back into an array by the same converter that produced it on write.
    if (index_image_urls != -1 && !cursor.isNull(index_image_urls)) {
      model.setImageUrls(this.stringArrayConverter.getModelValue(cursor.getString(index_image_urls)));
    }

    int index_createdAt = cursor.getColumnIndex("createdAt");
    if (index_createdAt != -1 && !cursor.isNull(index_createdAt)) {
      model.setCreatedAt(this.dateConverter.getModelValue(cursor.getLong(index_createdAt)));
    }

  }

  @Override
  public final boolean exists(RecentSearch model, i wrapper) {
    // Builds a query on RecentSearch restricted by the query clause below and runs it on the given
    // wrapper, so two searches with the same text count as the same row.
    return o.b().b(RecentSearch.class).s(getPrimaryConditionClause(model)).h(wrapper);
  }

  @Override
  public final m getPrimaryConditionClause(RecentSearch model) {
    // One condition, query equal to model.getQuery(), so image_urls and createdAt never take part
    // in matching.
    m clause = m.q();
    clause.o(query.c(model.getQuery()));
    return clause;
  }

  @Override
  public final Object getCachingId(RecentSearch model) {
    return getCachingColumnValueFromModel(model);
  }

  @Override
  public final boolean delete(RecentSearch model) {
    // The query is passed to the cache's d before the base delete runs, whatever that delete
    // returns.
    getModelCache().d(getCachingId(model));
    return super.delete(model);
  }

  @Override
  public final long insert(RecentSearch model) {
      // The model is handed to the cache's a after the base call, whatever it returned. The same
      // order holds for save, update, their wrapper overloads and load.
      long id_ = super.insert(model);
      getModelCache().a(getCachingId(model), model);
      return id_;
  }

  @Override
  public final boolean save(RecentSearch model) {
      boolean saved = super.save(model);
      getModelCache().a(getCachingId(model), model);
      return saved;
  }

  @Override
  public final boolean update(RecentSearch model) {
      boolean updated = super.update(model);
      getModelCache().a(getCachingId(model), model);
      return updated;
  }

  @Override
  public final boolean delete(RecentSearch model, i wrapper) {
    getModelCache().d(getCachingId(model));
      return super.delete(model, wrapper);
  }

  @Override
  public final long insert(RecentSearch model, i wrapper) {
      long id_ = super.insert(model, wrapper);
      getModelCache().a(getCachingId(model), model);
      return id_;
  }

  @Override
  public final boolean save(RecentSearch model, i wrapper) {
      boolean saved = super.save(model, wrapper);
      getModelCache().a(getCachingId(model), model);
      return saved;
  }

  @Override
  public final boolean update(RecentSearch model, i wrapper) {
      boolean updated = super.update(model, wrapper);
      getModelCache().a(getCachingId(model), model);
      return updated;
  }

  @Override
  public final void load(RecentSearch model, i wrapper) {
    super.load(model, wrapper);
    getModelCache().a(getCachingId(model), model);
  }

  @Override
  public final void bindToInsertStatement(com.microsoft.clarity.no.g statement, RecentSearch model, int start) {
    // With start 0, query, image_urls and createdAt fill placeholders 1 to 3. A null query becomes
    // an empty string, while a null array or Date skips its converter and binds null.
    if (model.getQuery() != null) {
      statement.j(start + 1, model.getQuery());
    } else {
      statement.j(start + 1, "");
    }

    String _image_urls = model.getImageUrls() != null ? this.stringArrayConverter.getDBValue(model.getImageUrls()) : null;
    if (_image_urls != null) {
      statement.d(start + 2, _image_urls);
    } else {
      statement.d(start + 2, null);
    }

    Long _createdAt = model.getCreatedAt() != null ? this.dateConverter.getDBValue(model.getCreatedAt()) : null;
    if (_createdAt != null) {
      statement.b(start + 3, _createdAt);
    } else {
      statement.b(start + 3, null);
    }

  }

  @Override
  public final void bindToUpdateStatement(com.microsoft.clarity.no.g statement, RecentSearch model) {
    // Four parameters: the three SET values, then the WHERE query at 4. The row is therefore
    // matched by the model's current query, with a null query bound as an empty string in both
    // places.
    if (model.getQuery() != null) {
      statement.j(1, model.getQuery());
    } else {
      statement.j(1, "");
    }

    String _image_urls = model.getImageUrls() != null ? this.stringArrayConverter.getDBValue(model.getImageUrls()) : null;
    if (_image_urls != null) {
      statement.d(2, _image_urls);
    } else {
      statement.d(2, null);
    }

    Long _createdAt = model.getCreatedAt() != null ? this.dateConverter.getDBValue(model.getCreatedAt()) : null;
    if (_createdAt != null) {
      statement.b(3, _createdAt);
    } else {
      statement.b(3, null);
    }

    if (model.getQuery() != null) {
      statement.j(4, model.getQuery());
    } else {
      statement.j(4, "");
    }

  }

  @Override
  public final void bindToDeleteStatement(com.microsoft.clarity.no.g statement, RecentSearch model) {
    // Only the query is bound, filling the single placeholder of the DELETE string. A null query
    // matches a row whose query is the empty string.
    if (model.getQuery() != null) {
      statement.j(1, model.getQuery());
    } else {
      statement.j(1, "");
    }

  }

  @Override
  public final void bindToInsertValues(ContentValues values, RecentSearch model) {
    // Keys carry backticks like the SQL strings. A null image_urls or createdAt is written with
    // putNull, and a null query as an empty string.
    if (model.getQuery() != null) {
      values.put("`query`", model.getQuery());
    } else {
      values.put("`query`", "");
    }

    String _image_urls = model.getImageUrls() != null ? this.stringArrayConverter.getDBValue(model.getImageUrls()) : null;
    if (_image_urls != null) {
        values.put("`image_urls`", _image_urls);
    } else {
        values.putNull("`image_urls`");
    }

    Long _createdAt = model.getCreatedAt() != null ? this.dateConverter.getDBValue(model.getCreatedAt()) : null;
    if (_createdAt != null) {
        values.put("`createdAt`", _createdAt);
    } else {
        values.putNull("`createdAt`");
    }

  }

  @Override
  protected com.microsoft.clarity.ko.a<RecentSearch> createListModelSaver() {
    return new com.microsoft.clarity.ko.a<>(getModelSaver());
  }

  @Override
  public final String getCreationQuery() {
    // query is the only primary key column, so inserting an existing search text conflicts with
    // the stored row rather than adding a second one.
    return "CREATE TABLE IF NOT EXISTS `RecentSearch`(`query` TEXT, `image_urls` TEXT, `createdAt` INTEGER, PRIMARY KEY(`query`))";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `RecentSearch`(`query`,`image_urls`,`createdAt`) VALUES (?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // The trailing WHERE placeholder is the fourth parameter, filled by bindToUpdateStatement.
    return "UPDATE `RecentSearch` SET `query`=?,`image_urls`=?,`createdAt`=? WHERE `query`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `RecentSearch` WHERE `query`=?";
  }

  @Override
  public final Class<RecentSearch> getModelClass() {
    return RecentSearch.class;
  }

  @Override
  public final a[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final String getTableName() {
    return "`RecentSearch`";
  }

  @Override
  public final RecentSearch newInstance() {
    return new RecentSearch();
  }

  @Override
  public final b getProperty(String columnName) {
    // The name is passed through fo.c.o first and then compared with backtick-quoted column names.
    // Anything else, such as a column of another table, throws IllegalArgumentException.
    columnName = com.microsoft.clarity.fo.c.o(columnName);
    switch (columnName) {
      case "`query`":{
        return query;
      }
      case "`image_urls`":{
        return image_urls;
      }
      case "`createdAt`":{
        return createdAt;
      }
      default:{
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }
}
