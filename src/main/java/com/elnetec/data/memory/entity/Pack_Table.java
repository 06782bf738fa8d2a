/*
 * Maps Pack models to the `Pack` table, keyed by the text id, and keeps a model cache keyed by
 * that same id. When writing, null strings are stored as empty text, and Boolean and Date fields
 * go through converters fetched from the holder at construction. The PackType and CycleType enums
 * are stored by name(). loadFromCursor reverses these steps column by column. The insert, save,
 * update and delete overrides wrap the inherited operation with a cache call, then pass the
 * model's reviews, when present, to the matching bulk call on FlowManager.h(ProductReview.class).
 */
package com.elnetec.data.memory.entity;

import android.content.ContentValues;

import com.elnetec.data.memory.entity.enums.CycleType;
import com.elnetec.data.memory.entity.enums.PackType;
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

public final class Pack_Table extends f<Pack> {
  public static final b<String> name =
      new b<String>(Pack.class, "name");

  public static final b<String> description =
      new b<String>(Pack.class, "description");

  public static final b<Float> rating =
      new b<Float>(Pack.class, "rating");

  public static final b<Integer> ratingCount =
      new b<Integer>(Pack.class, "ratingCount");

  public static final b<String> imageUrl =
      new b<String>(Pack.class, "imageUrl");

  public static final b<Integer> count =
      new b<Integer>(Pack.class, "count");

  /**
   * Stored as INTEGER. The c.a callback reads globalBooleanConverter from the Pack_Table that
   * FlowManager.g returns for the model class, so this static property shares the instance's
   * converter.
   */
  public static final c<Integer, Boolean> isAvailableInSubscription =
      new c<Integer, Boolean>(Pack.class, "isAvailableInSubscription", true,
          new c.a() {
        @Override
        public h getTypeConverter(
            Class<?> modelClass) {
          return ((Pack_Table)FlowManager.g(modelClass)).globalBooleanConverter;
        }
      });

  /**
   * Dates are stored as INTEGER through globalDateConverter, reached the same way; storedAt below
   * uses the same converter.
   */
  public static final c<Long, Date> updatedAt =
      new c<Long, Date>(Pack.class, "updatedAt", true,
          new c.a() {
        @Override
        public h getTypeConverter(
            Class<?> modelClass) {
          return ((Pack_Table)FlowManager.g(modelClass)).globalDateConverter;
        }
      });

  /**
   * Enum columns are TEXT holding the constant's name(), which loadFromCursor turns back with
   * valueOf.
   */
  public static final d<String, PackType> type =
      new d<String, PackType>(Pack.class, "type");

  public static final d<String, CycleType> cycleType =
      new d<String, CycleType>(Pack.class, "cycleType");

  public static final b<String> linkProductList =
      new b<String>(Pack.class, "linkProductList");

  /**
   * id is the table's primary key and also the cache key used by createCachingColumns and
   * getCachingColumnValueFromModel.
   */
  public static final b<String> id =
      new b<String>(Pack.class, "id");

  public static final c<Long, Date> storedAt =
      new c<Long, Date>(Pack.class, "storedAt", true,
          new c.a() {
        @Override
        public h getTypeConverter(
            Class<?> modelClass) {
          return ((Pack_Table)FlowManager.g(modelClass)).globalDateConverter;
        }
      });

  public static final b<String> linkSelf =
      new b<String>(Pack.class, "linkSelf");

  /**
   * This order matches the insert query's column list and bind positions 1 to 14. For example, id
   * is 12th and linkSelf 14th.
   */
  public static final a[] ALL_COLUMN_PROPERTIES = new a[]{name,description,rating,ratingCount,imageUrl,count,isAvailableInSubscription,updatedAt,type,cycleType,linkProductList,id,storedAt,linkSelf};

  /**
   * Every Boolean bind and read in this class goes through this converter.
   */
  private final com.microsoft.clarity.bo.c globalBooleanConverter;

  /**
   * Used for both updatedAt and storedAt, on write and on read.
   */
  private final com.microsoft.clarity.bo.f globalDateConverter;

  public Pack_Table(com.microsoft.clarity.ao.c holder, com.microsoft.clarity.ao.b databaseDefinition) {
    super(databaseDefinition);
    // The casts require the holder to return converters of types bo.c and bo.f for Boolean and
    // Date. Any other type makes construction throw ClassCastException.
    globalBooleanConverter = (com.microsoft.clarity.bo.c)holder.getTypeConverterForClass(Boolean.class);
    globalDateConverter = (com.microsoft.clarity.bo.f)holder.getTypeConverterForClass(Date.class);
  }

  @Override
  public final Class<Pack> getModelClass() {
    return Pack.class;
  }

  @Override
  public final String getTableName() {
    return "`Pack`";
  }

  @Override
  public final a[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final b getProperty(String columnName) {
    // The name is passed through fo.c.o, then matched against the fourteen backquoted names of
    // ALL_COLUMN_PROPERTIES. Anything else throws IllegalArgumentException.
    columnName = com.microsoft.clarity.fo.c.o(columnName);
    switch (columnName) {
      case "`name`": {
        return name;
      }
      case "`description`": {
        return description;
      }
      case "`rating`": {
        return rating;
      }
      case "`ratingCount`": {
        return ratingCount;
      }
      case "`imageUrl`": {
        return imageUrl;
      }
      case "`count`": {
        return count;
      }
      case "`isAvailableInSubscription`": {
        return isAvailableInSubscription;
      }
      case "`updatedAt`": {
        return updatedAt;
      }
      case "`type`": {
        return type;
      }
      case "`cycleType`": {
        return cycleType;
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
  public final String getCreationQuery() {
    // Only id forms the key. Since a null model id is written as '' (see bindToInsertValues), at
    // most one row can hold that empty id.
    return "CREATE TABLE IF NOT EXISTS `Pack`(`name` TEXT, `description` TEXT, `rating` REAL, `ratingCount` INTEGER, `imageUrl` TEXT, `count` INTEGER, `isAvailableInSubscription` INTEGER, `updatedAt` INTEGER, `type` TEXT, `cycleType` TEXT, `linkProductList` TEXT, `id` TEXT, `storedAt` INTEGER, `linkSelf` TEXT, PRIMARY KEY(`id`))";
  }

  @Override
  public final void bindToInsertValues(ContentValues values, Pack model) {
    // Null strings are written as '' rather than NULL, so a null name comes back as ''. The
    // converted and enum columns below store NULL instead.
    if (model.getName() != null) {
      values.put("`name`", model.getName());
    } else {
      values.put("`name`", "");
    }
     if (model.getDescription() != null) {
      values.put("`description`", model.getDescription());
    } else {
      values.put("`description`", "");
    }
        values.put("`rating`", model.getRating());
    values.put("`ratingCount`", model.getRatingCount());
     if (model.getImageUrl() != null) {
      values.put("`imageUrl`", model.getImageUrl());
    } else {
      values.put("`imageUrl`", "");
    }
        values.put("`count`", model.getCount());
    // The converter runs only for a non-null field, and a null field puts SQL NULL.
    values.put("`isAvailableInSubscription`", model.isAvailableInSubscription() != null ? globalBooleanConverter.getDBValue(model.isAvailableInSubscription()) : null);
    values.put("`updatedAt`", model.getUpdatedAt() != null ? globalDateConverter.getDBValue(model.getUpdatedAt()) : null);
    // name() stores the constant's identifier. Renaming a PackType or CycleType constant therefore
    // changes what old rows load as.
    values.put("`type`", model.getType() != null ? model.getType().name() : null);
    values.put("`cycleType`", model.getCycleType() != null ? model.getCycleType().name() : null);
     if (model.getLinkProductList() != null) {
      values.put("`linkProductList`", model.getLinkProductList());
    } else {
      values.put("`linkProductList`", "");
    }
     if (model.getId() != null) {
      values.put("`id`", model.getId());
    } else {
      values.put("`id`", "");
    }
    values.put("`storedAt`", model.getStoredAt() != null ? globalDateConverter.getDBValue(model.getStoredAt()) : null);
     if (model.getLinkSelf() != null) {
      values.put("`linkSelf`", model.getLinkSelf());
    } else {
      values.put("`linkSelf`", "");
    }
      }

  @Override
  public final void bindToUpdateStatement(com.microsoft.clarity.no.g statement, Pack model) {
     // Positions 1-14 fill the SET list in the order of ALL_COLUMN_PROPERTIES. Position 15 binds
     // the id again for WHERE `id`=?.
     if (model.getName() != null) {
      statement.j(1, model.getName());
    } else {
      statement.j(1, "");
    }
     if (model.getDescription() != null) {
      statement.j(2, model.getDescription());
    } else {
      statement.j(2, "");
    }
        statement.g(3, model.getRating());
    statement.b(4, model.getRatingCount());
     if (model.getImageUrl() != null) {
      statement.j(5, model.getImageUrl());
    } else {
      statement.j(5, "");
    }
        statement.l(6, model.getCount());
    statement.b(7, model.isAvailableInSubscription() != null ? globalBooleanConverter.getDBValue(model.isAvailableInSubscription()) : null);
    statement.b(8, model.getUpdatedAt() != null ? globalDateConverter.getDBValue(model.getUpdatedAt()) : null);
    statement.d(9, model.getType() != null ? model.getType().name() : null);
    statement.d(10, model.getCycleType() != null ? model.getCycleType().name() : null);
     if (model.getLinkProductList() != null) {
      statement.j(11, model.getLinkProductList());
    } else {
      statement.j(11, "");
    }
     if (model.getId() != null) {
      statement.j(12, model.getId());
    } else {
      statement.j(12, "");
    }
    statement.b(13, model.getStoredAt() != null ? globalDateConverter.getDBValue(model.getStoredAt()) : null);
     if (model.getLinkSelf() != null) {
      statement.j(14, model.getLinkSelf());
    } else {
      statement.j(14, "");
    }
     // The same current id feeds both SET and WHERE, so an update rewrites only the row whose id
     // equals the model's id. A null id targets the row stored with ''.
     if (model.getId() != null) {
      statement.j(15, model.getId());
    } else {
      statement.j(15, "");
    }
       }

  @Override
  public final void bindToDeleteStatement(com.microsoft.clarity.no.g statement, Pack model) {
     // A null id binds '', so deleting such a model targets the row that was inserted with an
     // empty id.
     if (model.getId() != null) {
      statement.j(1, model.getId());
    } else {
      statement.j(1, "");
    }
       }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `Pack`(`name`,`description`,`rating`,`ratingCount`,`imageUrl`,`count`,`isAvailableInSubscription`,`updatedAt`,`type`,`cycleType`,`linkProductList`,`id`,`storedAt`,`linkSelf`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `Pack` SET `name`=?,`description`=?,`rating`=?,`ratingCount`=?,`imageUrl`=?,`count`=?,`isAvailableInSubscription`=?,`updatedAt`=?,`type`=?,`cycleType`=?,`linkProductList`=?,`id`=?,`storedAt`=?,`linkSelf`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Pack` WHERE `id`=?";
  }

  @Override
  public final String[] createCachingColumns() {
    // id is the only caching column, consistent with getCachingColumnValueFromModel and
    // getCachingId.
    return new String[]{"`id`"};
  }

  @Override
  public final Object getCachingColumnValueFromCursor(j cursor) {
    // The cursor's id string and the model's getId() both serve as cache keys. A row written for a
    // null id is keyed here by '', while an unsaved model with a null id is keyed by null.
    return cursor.getString(cursor.getColumnIndex("id"));
  }

  @Override
  public final Object getCachingColumnValueFromModel(Pack model) {
    return model.getId();
  }

  @Override
  public final Object getCachingId(Pack model) {
    return getCachingColumnValueFromModel(model);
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
  protected com.microsoft.clarity.ko.a<Pack> createListModelSaver() {
    return new com.microsoft.clarity.ko.a<>(getModelSaver());
  }

  @Override
  public final m getPrimaryConditionClause(Pack model) {
    m clause = m.q();
    // getId() is passed as it is, without the '' substitution the bind methods use.
    clause.o(id.c(model.getId()));
    return clause;
  }

  @Override
  public final void bindToInsertStatement(com.microsoft.clarity.no.g statement, Pack model,
      int start) {
     // start offsets every position. For example, start 0 binds name at 1 and linkSelf at 14, the
     // fourteen placeholders of getCompiledStatementQuery.
     if (model.getName() != null) {
      statement.j(1 + start, model.getName());
    } else {
      statement.j(1 + start, "");
    }
     if (model.getDescription() != null) {
      statement.j(2 + start, model.getDescription());
    } else {
      statement.j(2 + start, "");
    }
        statement.g(3 + start, model.getRating());
    statement.b(4 + start, model.getRatingCount());
     if (model.getImageUrl() != null) {
      statement.j(5 + start, model.getImageUrl());
    } else {
      statement.j(5 + start, "");
    }
        statement.l(6 + start, model.getCount());
    statement.b(7 + start, model.isAvailableInSubscription() != null ? globalBooleanConverter.getDBValue(model.isAvailableInSubscription()) : null);
    statement.b(8 + start, model.getUpdatedAt() != null ? globalDateConverter.getDBValue(model.getUpdatedAt()) : null);
    statement.d(9 + start, model.getType() != null ? model.getType().name() : null);
    statement.d(10 + start, model.getCycleType() != null ? model.getCycleType().name() : null);
     if (model.getLinkProductList() != null) {
      statement.j(11 + start, model.getLinkProductList());
    } else {
      statement.j(11 + start, "");
    }
     if (model.getId() != null) {
      statement.j(12 + start, model.getId());
    } else {
      statement.j(12 + start, "");
    }
    statement.b(13 + start, model.getStoredAt() != null ? globalDateConverter.getDBValue(model.getStoredAt()) : null);
     if (model.getLinkSelf() != null) {
      statement.j(14 + start, model.getLinkSelf());
    } else {
      statement.j(14 + start, "");
    }
      }

  @Override
  public final boolean exists(Pack model, i wrapper) {
    // The existence check reuses the id-only primary clause.
    return o.b().b(Pack.class).s(getPrimaryConditionClause(model)).h(wrapper);
  }

  @Override
  public final void load(Pack model, i wrapper) {
    super.load(model, wrapper);
    // This runs after super.load, so the caching id comes from the values just read into the
    // model.
    getModelCache().a(getCachingId(model), model);
  }

  @Override
  public final void loadFromCursor(j cursor, Pack model) {
    // Text columns are read through N0 with '' as the second argument, the same value the bind
    // methods write for null strings.
    model.setName(cursor.N0("name", ""));
    model.setDescription(cursor.N0("description", ""));
    model.setRating(cursor.n("rating", null));
    model.setRatingCount(cursor.B("ratingCount", null));
    model.setImageUrl(cursor.N0("imageUrl", ""));
    model.setCount(cursor.x("count"));
    {    final int index = cursor.getColumnIndex("isAvailableInSubscription");
    // When the column is missing or NULL, the converter is still called, with a null Integer, and
    // its result is set.
    if (index != -1 && !cursor.isNull(index)) {    model.setAvailableInSubscription(globalBooleanConverter.getModelValue(cursor.getInt(index)));
   } else {    model.setAvailableInSubscription(globalBooleanConverter.getModelValue((Integer)null));
  }
   }    {    final int index = cursor.getColumnIndex("updatedAt");
    // With no else branch, a missing or NULL updatedAt leaves the model's existing value
    // untouched; storedAt below behaves the same.
    if (index != -1 && !cursor.isNull(index)) {    model.setUpdatedAt(globalDateConverter.getModelValue(cursor.getLong(index)));
   }
   }    {    final int index = cursor.getColumnIndex("type");
    // An unknown stored name sets type to PODCAST rather than failing the whole load.
    if (index != -1 && !cursor.isNull(index)) {        try {
        model.setType(PackType.valueOf(cursor.getString(index)));
  } catch (IllegalArgumentException e) {
        model.setType(PackType.PODCAST);
  }
   }
   }    {    final int index = cursor.getColumnIndex("cycleType");
    if (index != -1 && !cursor.isNull(index)) {        try {
        // Unlike type, an unknown cycleType name, or a missing or NULL column, sets cycleType to
        // null.
        model.setCycleType(CycleType.valueOf(cursor.getString(index)));
  } catch (IllegalArgumentException e) {
        model.setCycleType(null);
  }
   } else {
        model.setCycleType(null);
  }
   }    model.setLinkProductList(cursor.N0("linkProductList", ""));
    model.setId(cursor.N0("id", ""));
    {    final int index = cursor.getColumnIndex("storedAt");
    if (index != -1 && !cursor.isNull(index)) {    model.setStoredAt(globalDateConverter.getModelValue(cursor.getLong(index)));
   }
   }    model.setLinkSelf(cursor.N0("linkSelf", ""));
    model.getReviews();
  }

  @Override
  public final Pack newInstance() {
    return new Pack();
  }

  @Override
  public final boolean delete(Pack model) {
    // The cache entry is removed before the row is deleted, so it is gone even when super.delete
    // returns false.
    getModelCache().d(getCachingId(model));
    boolean delete = super.delete(model);
     // The reviews cascade runs only for a non-null list. The list is then set to null whatever
     // the delete returned.
     if(model.getReviews() != null) {    FlowManager.h(ProductReview.class).deleteAll(model.getReviews());
   }
    model.setReviews(null);
    return delete;
   }

  @Override
  public final long insert(Pack model) {
    // Steps run in this order: the Pack row is written, the model is passed to the cache under its
    // id, then the reviews go to insertAll. A null reviews list skips the cascade.
    long insert = super.insert(model);
    getModelCache().a(getCachingId(model), model);
     if(model.getReviews() != null) {    FlowManager.h(ProductReview.class).insertAll(model.getReviews());
   }
    return insert;
   }

  @Override
  public final boolean save(Pack model) {
    // Like insert, the model is cached after the inherited save and before the reviews are saved.
    boolean save = super.save(model);
    getModelCache().a(getCachingId(model), model);
     if(model.getReviews() != null) {    FlowManager.h(ProductReview.class).saveAll(model.getReviews());
   }
    return save;
   }

  @Override
  public final boolean update(Pack model) {
    // The cache call runs whether or not super.update reports success.
    boolean update = super.update(model);
    getModelCache().a(getCachingId(model), model);
     if(model.getReviews() != null) {    FlowManager.h(ProductReview.class).updateAll(model.getReviews());
   }
    return update;
   }

  @Override
  public final long insert(Pack model, i wrapper) {
    // The wrapper overloads follow the same order and pass the wrapper on to both the Pack
    // operation and the review bulk call.
    long insert = super.insert(model, wrapper);
    getModelCache().a(getCachingId(model), model);
     if(model.getReviews() != null) {    FlowManager.h(ProductReview.class).insertAll(model.getReviews(), wrapper);
   }
    return insert;
   }

  @Override
  public final boolean save(Pack model, i wrapper) {
    boolean save = super.save(model, wrapper);
    getModelCache().a(getCachingId(model), model);
     if(model.getReviews() != null) {    FlowManager.h(ProductReview.class).saveAll(model.getReviews(), wrapper);
   }
    return save;
   }

  @Override
  public final boolean update(Pack model, i wrapper) {
    boolean update = super.update(model, wrapper);
    getModelCache().a(getCachingId(model), model);
     if(model.getReviews() != null) {    FlowManager.h(ProductReview.class).updateAll(model.getReviews(), wrapper);
   }
    return update;
   }

  @Override
  public final boolean delete(Pack model, i wrapper) {
    // As in the overload without a wrapper, eviction comes before the delete, and reviews are set
    // to null afterwards.
    getModelCache().d(getCachingId(model));
    boolean delete = super.delete(model, wrapper);
     if(model.getReviews() != null) {    FlowManager.h(ProductReview.class).deleteAll(model.getReviews(), wrapper);
   }
    model.setReviews(null);
    return delete;
   }

  @Override
  public final boolean cachingEnabled() {
    // Caching is enabled for this table, together with the id caching column and the cache calls
    // in the overrides above.
    return true;
  }
}
