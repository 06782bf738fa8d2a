/*
 * Maps the Product entity onto a SQLite table named `Product`. It declares one column descriptor
 * per field, the SQL for CREATE, INSERT, UPDATE and DELETE, and binding code that copies model
 * fields into statement parameters or ContentValues and reads them back from a cursor. The
 * seventeen columns appear in the same order in ALL_COLUMN_PROPERTIES, the creation query, the
 * insert and update SQL and each positional bind method, so parameter numbers depend on that
 * order. Boolean and Date fields pass through two converters fetched once in the constructor, and
 * the CycleType enum is stored by its constant name. Rows are keyed and cached by id: insert,
 * save, update and load hand the model to the model cache after the database call, while both
 * delete overloads reach the cache before deleting.
 */
package com.elnetec.data.memory.entity;

import android.content.ContentValues;

import com.elnetec.data.memory.entity.enums.CycleType;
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

public final class Product_Table extends f<Product> {
  public static final b<String> name = new b<>(Product.class, "name");;

  public static final b<Float> rating = new b<>(Product.class, "rating");;

  public static final b<Integer> ratingCount = new b<>(Product.class, "ratingCount");;

  public static final b<String> imageUrl = new b<>(Product.class, "imageUrl");;

  public static final b<String> description = new b<>(Product.class, "description");;

  public static final b<String> deeplink = new b<>(Product.class, "deeplink");;

  /**
   * The converter is not held statically; the callback looks up the registered adapter for the
   * model class through FlowManager, casts it to this table and returns its Boolean converter. The
   * casts to Product_Table in this callback and the Date callbacks below need that registered
   * adapter to be this class.
   */
  public static final c<Integer, Boolean> isAvailableInSubscription = new c<>(Product.class, "isAvailableInSubscription",true,new c.a() {
    @Override
    public h getTypeConverter(Class<?> modelClass) {
      Product_Table adapter = (Product_Table)FlowManager.g(modelClass);
      return adapter.global_typeConverterBooleanConverter;
    }
  });

  /**
   * The Date columns externalPublishedAt, publishedAt and storedAt share the one Date converter
   * instance held by the adapter.
   */
  public static final c<Long, Date> externalPublishedAt = new c<>(Product.class, "externalPublishedAt",true,new c.a() {
    @Override
    public h getTypeConverter(Class<?> modelClass) {
      Product_Table adapter = (Product_Table)FlowManager.g(modelClass);
      return adapter.global_typeConverterDateConverter;
    }
  });

  public static final c<Long, Date> publishedAt = new c<>(Product.class, "publishedAt",true,new c.a() {
    @Override
    public h getTypeConverter(Class<?> modelClass) {
      Product_Table adapter = (Product_Table)FlowManager.g(modelClass);
      return adapter.global_typeConverterDateConverter;
    }
  });

  public static final b<Integer> durationInMs = new b<>(Product.class, "durationInMs");;

  /**
   * Declared with an enum type but a String column, matching the name() / valueOf round trip in
   * the bind and load methods.
   */
  public static final d<String, CycleType> cycleType = new d<>(Product.class, "cycleType");;

  public static final b<String> linkAudiobook = new b<>(Product.class, "linkAudiobook");;

  public static final b<String> linkPodcast = new b<>(Product.class, "linkPodcast");;

  public static final b<String> linkCycle = new b<>(Product.class, "linkCycle");;

  public static final b<String> id = new b<>(Product.class, "id");;

  public static final c<Long, Date> storedAt = new c<>(Product.class, "storedAt",true,new c.a() {
    @Override
    public h getTypeConverter(Class<?> modelClass) {
      Product_Table adapter = (Product_Table)FlowManager.g(modelClass);
      return adapter.global_typeConverterDateConverter;
    }
  });

  public static final b<String> linkSelf = new b<>(Product.class, "linkSelf");;

  /**
   * Its order matches the column order of getCreationQuery and getCompiledStatementQuery. Add any
   * new column here and to every query and bind method in the same position.
   */
  public static final a[] ALL_COLUMN_PROPERTIES = new a[]{name,rating,ratingCount,imageUrl,description,deeplink,isAvailableInSubscription,externalPublishedAt,publishedAt,durationInMs,cycleType,linkAudiobook,linkPodcast,linkCycle,id,storedAt,linkSelf};

  /**
   * Set once in the constructor and read by the Date column callbacks and by every bind and load
   * method. The Boolean converter below works the same way.
   */
  private final com.microsoft.clarity.bo.f global_typeConverterDateConverter;

  private final com.microsoft.clarity.bo.c global_typeConverterBooleanConverter;

  /**
   * Both converters are taken from the holder by class and cast to fixed converter types. If the
   * holder registers a different type for Date or Boolean, construction fails with a
   * ClassCastException.
   */
  public Product_Table(com.microsoft.clarity.ao.c holder, com.microsoft.clarity.ao.b db) {
    super(db);
    global_typeConverterDateConverter = (com.microsoft.clarity.bo.f)holder.getTypeConverterForClass(Date.class);
    global_typeConverterBooleanConverter = (com.microsoft.clarity.bo.c)holder.getTypeConverterForClass(Boolean.class);
  }

  /**
   * The switch compares the helper's result against backtick-quoted names, so whatever the helper
   * returns must include the backticks. Any name not in the table throws IllegalArgumentException
   * instead of returning null.
   */
  @Override
  public final b getProperty(String columnName) {
    String name = com.microsoft.clarity.fo.c.o(columnName);
    switch(name) {
      case "`name`":  {
        return Product_Table.name;
      }
      case "`rating`":  {
        return rating;
      }
      case "`ratingCount`":  {
        return ratingCount;
      }
      case "`imageUrl`":  {
        return imageUrl;
      }
      case "`description`":  {
        return description;
      }
      case "`deeplink`":  {
        return deeplink;
      }
      case "`isAvailableInSubscription`":  {
        return isAvailableInSubscription;
      }
      case "`externalPublishedAt`":  {
        return externalPublishedAt;
      }
      case "`publishedAt`":  {
        return publishedAt;
      }
      case "`durationInMs`":  {
        return durationInMs;
      }
      case "`cycleType`":  {
        return cycleType;
      }
      case "`linkAudiobook`":  {
        return linkAudiobook;
      }
      case "`linkPodcast`":  {
        return linkPodcast;
      }
      case "`linkCycle`":  {
        return linkCycle;
      }
      case "`id`":  {
        return id;
      }
      case "`storedAt`":  {
        return storedAt;
      }
      case "`linkSelf`":  {
        return linkSelf;
      }
      default:  {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final String getTableName() {
    return "`Product`";
  }

  @Override
  public final com.microsoft.clarity.jo.h createSingleModelLoader() {
    return new g<>(this.getModelClass());
  }

  @Override
  public final com.microsoft.clarity.jo.c createListModelLoader() {
    return new com.microsoft.clarity.jo.f<>(this.getModelClass());
  }

  @Override
  public final void bindToInsertStatement(com.microsoft.clarity.no.g statement, Product model, int start) {
    statement.j(1 + start, model.getName() != null ? model.getName() : "");
    statement.g(2 + start, model.getRating());
    statement.b(3 + start, model.getRatingCount());
    statement.j(4 + start, model.getImageUrl() != null ? model.getImageUrl() : "");
    statement.d(5 + start, model.getDescription());
    statement.d(6 + start, model.getDeeplink());
    // The converter is only called for a non-null value. A null Boolean binds null rather than a
    // converted default.
    statement.b(7 + start, model.isAvailableInSubscription() != null ? global_typeConverterBooleanConverter.getDBValue(model.isAvailableInSubscription()) : null);
    statement.b(8 + start, model.getExternalPublishedAt() != null ? global_typeConverterDateConverter.getDBValue(model.getExternalPublishedAt()) : null);
    statement.b(9 + start, model.getPublishedAt() != null ? global_typeConverterDateConverter.getDBValue(model.getPublishedAt()) : null);
    statement.b(10 + start, model.getDurationInMs());
    // The enum is stored by name(), so renaming a CycleType constant leaves existing rows
    // unreadable as that constant (see loadFromCursor).
    statement.d(11 + start, model.getCycleType() != null ? model.getCycleType().name() : null);
    statement.d(12 + start, model.getLinkAudiobook());
    statement.d(13 + start, model.getLinkPodcast());
    statement.d(14 + start, model.getLinkCycle());
    statement.j(15 + start, model.getId() != null ? model.getId() : "");
    statement.b(16 + start, model.getStoredAt() != null ? global_typeConverterDateConverter.getDBValue(model.getStoredAt()) : null);
    statement.j(17 + start, model.getLinkSelf() != null ? model.getLinkSelf() : "");
  }

  @Override
  public final void bindToInsertValues(ContentValues values, Product model) {
    values.put("`name`", model.getName() != null ? model.getName() : "");
    values.put("`rating`", model.getRating());
    values.put("`ratingCount`", model.getRatingCount());
    values.put("`imageUrl`", model.getImageUrl() != null ? model.getImageUrl() : "");
    values.put("`description`", model.getDescription());
    values.put("`deeplink`", model.getDeeplink());
    values.put("`isAvailableInSubscription`", model.isAvailableInSubscription() != null ? global_typeConverterBooleanConverter.getDBValue(model.isAvailableInSubscription()) : null);
    values.put("`externalPublishedAt`", model.getExternalPublishedAt() != null ? global_typeConverterDateConverter.getDBValue(model.getExternalPublishedAt()) : null);
    values.put("`publishedAt`", model.getPublishedAt() != null ? global_typeConverterDateConverter.getDBValue(model.getPublishedAt()) : null);
    values.put("`durationInMs`", model.getDurationInMs());
    values.put("`cycleType`", model.getCycleType() != null ? model.getCycleType().name() : null);
    values.put("`linkAudiobook`", model.getLinkAudiobook());
    values.put("`linkPodcast`", model.getLinkPodcast());
    values.put("`linkCycle`", model.getLinkCycle());
    values.put("`id`", model.getId() != null ? model.getId() : "");
    values.put("`storedAt`", model.getStoredAt() != null ? global_typeConverterDateConverter.getDBValue(model.getStoredAt()) : null);
    values.put("`linkSelf`", model.getLinkSelf() != null ? model.getLinkSelf() : "");
  }

  @Override
  public final void bindToUpdateStatement(com.microsoft.clarity.no.g statement, Product model) {
    statement.j(1, model.getName() != null ? model.getName() : "");
    statement.g(2, model.getRating());
    statement.b(3, model.getRatingCount());
    statement.j(4, model.getImageUrl() != null ? model.getImageUrl() : "");
    statement.d(5, model.getDescription());
    statement.d(6, model.getDeeplink());
    statement.b(7, model.isAvailableInSubscription() != null ? global_typeConverterBooleanConverter.getDBValue(model.isAvailableInSubscription()) : null);
    statement.b(8, model.getExternalPublishedAt() != null ? global_typeConverterDateConverter.getDBValue(model.getExternalPublishedAt()) : null);
    statement.b(9, model.getPublishedAt() != null ? global_typeConverterDateConverter.getDBValue(model.getPublishedAt()) : null);
    statement.b(10, model.getDurationInMs());
    statement.d(11, model.getCycleType() != null ? model.getCycleType().name() : null);
    statement.d(12, model.getLinkAudiobook());
    statement.d(13, model.getLinkPodcast());
    statement.d(14, model.getLinkCycle());
    statement.j(15, model.getId() != null ? model.getId() : "");
    statement.b(16, model.getStoredAt() != null ? global_typeConverterDateConverter.getDBValue(model.getStoredAt()) : null);
    statement.j(17, model.getLinkSelf() != null ? model.getLinkSelf() : "");
    statement.j(18, model.getId() != null ? model.getId() : "");
  }

  @Override
  public final void bindToDeleteStatement(com.microsoft.clarity.no.g statement, Product model) {
    statement.j(1, model.getId() != null ? model.getId() : "");
  }

  @Override
  protected com.microsoft.clarity.ko.a<Product> createListModelSaver() {
    return new com.microsoft.clarity.ko.a<>(getModelSaver());
  }

  @Override
  public final String getCreationQuery() {
    // id is the only primary key, which is why getPrimaryConditionClause, the delete and update
    // WHERE clauses and the cache all key on it. Booleans and Dates are stored as INTEGER after
    // conversion.
    return "CREATE TABLE IF NOT EXISTS `Product`(`name` TEXT, `rating` REAL, `ratingCount` INTEGER, `imageUrl` TEXT, `description` TEXT, `deeplink` TEXT, `isAvailableInSubscription` INTEGER, `externalPublishedAt` INTEGER, `publishedAt` INTEGER, `durationInMs` INTEGER, `cycleType` TEXT, `linkAudiobook` TEXT, `linkPodcast` TEXT, `linkCycle` TEXT, `id` TEXT, `storedAt` INTEGER, `linkSelf` TEXT, PRIMARY KEY(`id`))";
  }

  @Override
  public final void loadFromCursor(j cursor, Product model) {
    model.setName(cursor.N0("name", ""));
    model.setRating(cursor.n("rating", null));
    model.setRatingCount(cursor.B("ratingCount", null));
    model.setImageUrl(cursor.N0("imageUrl", ""));
    model.setDescription(cursor.x0("description"));
    model.setDeeplink(cursor.x0("deeplink"));
    // getColumnIndex must be checked against -1 first, because a projection that omits the column
    // would otherwise make getInt read an invalid index.
    int index_isAvailableInSubscription = cursor.getColumnIndex("isAvailableInSubscription");
    if(index_isAvailableInSubscription != -1 && !cursor.isNull(index_isAvailableInSubscription)) {
      model.setAvailableInSubscription(global_typeConverterBooleanConverter.getModelValue(cursor.getInt(index_isAvailableInSubscription)));
    } else {
      model.setAvailableInSubscription(global_typeConverterBooleanConverter.getModelValue(null));
    }
    int index_externalPublishedAt = cursor.getColumnIndex("externalPublishedAt");
    if(index_externalPublishedAt != -1 && !cursor.isNull(index_externalPublishedAt)) {
      model.setExternalPublishedAt(global_typeConverterDateConverter.getModelValue(cursor.getLong(index_externalPublishedAt)));
    } else {
      model.setExternalPublishedAt(global_typeConverterDateConverter.getModelValue(null));
    }
    int index_publishedAt = cursor.getColumnIndex("publishedAt");
    if(index_publishedAt != -1 && !cursor.isNull(index_publishedAt)) {
      model.setPublishedAt(global_typeConverterDateConverter.getModelValue(cursor.getLong(index_publishedAt)));
    } else {
      model.setPublishedAt(global_typeConverterDateConverter.getModelValue(null));
    }
    model.setDurationInMs(cursor.B("durationInMs", null));
    // A stored name that is not a current CycleType constant, for example "FOO", makes valueOf
    // throw IllegalArgumentException. The catch turns that into a null cycleType instead of
    // failing the whole row.
    int index_cycleType = cursor.getColumnIndex("cycleType");
    if(index_cycleType != -1 && !cursor.isNull(index_cycleType)) {
      try {
      model.setCycleType(CycleType.valueOf(cursor.getString(index_cycleType)));
      }
      catch (IllegalArgumentException e) {
        model.setCycleType(null);
      }
    } else {
      model.setCycleType(null);
    }
    model.setLinkAudiobook(cursor.x0("linkAudiobook"));
    model.setLinkPodcast(cursor.x0("linkPodcast"));
    model.setLinkCycle(cursor.x0("linkCycle"));
    model.setId(cursor.N0("id", ""));
    // Unlike the other converted columns, this one has no else branch. A missing or NULL storedAt
    // leaves whatever value the model already had.
    int index_storedAt = cursor.getColumnIndex("storedAt");
    if(index_storedAt != -1 && !cursor.isNull(index_storedAt)) {
      model.setStoredAt(global_typeConverterDateConverter.getModelValue(cursor.getLong(index_storedAt)));
    }
    model.setLinkSelf(cursor.N0("linkSelf", ""));
  }

  @Override
  public final String[] createCachingColumns() {
    return new String[]{"`id`"};
  }

  @Override
  public final Object getCachingColumnValueFromCursor(j cursor) {
    return cursor.getString(cursor.getColumnIndex("id"));
  }

  @Override
  public final Object getCachingColumnValueFromModel(Product model) {
    return model.getId();
  }

  @Override
  public final Object getCachingId(Product model) {
    return getCachingColumnValueFromModel(model);
  }

  @Override
  public final boolean exists(Product model, i wrapper) {
    return o.b().b(Product.class).s(getPrimaryConditionClause(model)).h(wrapper);
  }

  @Override
  public final boolean cachingEnabled() {
    return true;
  }

  @Override
  public final m getPrimaryConditionClause(Product model) {
    m clause = m.q();
    clause.o(Product_Table.id.c(model.getId()));
    return clause;
  }

  @Override
  public final Product newInstance() {
    return new Product();
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Has seventeen placeholders, in the order bindToInsertStatement fills them.
    return "INSERT INTO `Product`(`name`,`rating`,`ratingCount`,`imageUrl`,`description`,`deeplink`,`isAvailableInSubscription`,`externalPublishedAt`,`publishedAt`,`durationInMs`,`cycleType`,`linkAudiobook`,`linkPodcast`,`linkCycle`,`id`,`storedAt`,`linkSelf`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final a[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final String getUpdateStatementQuery() {
    // id appears in the SET list as well as the WHERE clause, so it has eighteen placeholders, in
    // the order bindToUpdateStatement fills them.
    return "UPDATE `Product` SET `name`=?,`rating`=?,`ratingCount`=?,`imageUrl`=?,`description`=?,`deeplink`=?,`isAvailableInSubscription`=?,`externalPublishedAt`=?,`publishedAt`=?,`durationInMs`=?,`cycleType`=?,`linkAudiobook`=?,`linkPodcast`=?,`linkCycle`=?,`id`=?,`storedAt`=?,`linkSelf`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Product` WHERE `id`=?";
  }

  @Override
  public final Class<Product> getModelClass() {
    return Product.class;
  }

  @Override
  public final void load(Product model, i wrapper) {
    super.load(model, wrapper);
    getModelCache().a(getCachingId(model),model);
  }

  @Override
  public final boolean delete(Product model) {
    getModelCache().d(getCachingId(model));
    return super.delete(model);
  }

  @Override
  public final long insert(Product model) {
    long id = super.insert(model);
    getModelCache().a(getCachingId(model),model);
    return id;
  }

  @Override
  public final boolean save(Product model) {
    // The model goes to the cache after the save whether successful is true or false. The same
    // holds for update and for the overloads that take a wrapper.
    boolean successful = super.save(model);
    getModelCache().a(getCachingId(model),model);
    return successful;
  }

  @Override
  public final boolean update(Product model) {
    boolean successful = super.update(model);
    getModelCache().a(getCachingId(model),model);
    return successful;
  }

  @Override
  public final boolean delete(Product model, i wrapper) {
    getModelCache().d(getCachingId(model));
    return super.delete(model,wrapper);
  }

  @Override
  public final long insert(Product model, i wrapper) {
    long id = super.insert(model,wrapper);
    getModelCache().a(getCachingId(model),model);
    return id;
  }

  @Override
  public final boolean save(Product model, i wrapper) {
    boolean successful = super.save(model,wrapper);
    getModelCache().a(getCachingId(model),model);
    return successful;
  }

  @Override
  public final boolean update(Product model, i wrapper) {
    boolean successful = super.update(model,wrapper);
    getModelCache().a(getCachingId(model),model);
    return successful;
  }
}
