/*
 * Maps ProductReview objects to and from the `ProductReview` SQLite table through DBFlow. Static
 * column properties describe its eleven columns, the SQL strings define creation, insert, update
 * and delete, and the bind methods fill those statements' placeholders in the same column order.
 * Reading goes the other way: loadFromCursor copies each column back into a model instance. Date
 * columns pass through the Date type converter fetched once in the constructor and shared by every
 * bind and load method. The id column is the primary key and the delete condition, and it is also
 * the key handed to the model cache by each load, insert, save, update and delete override.
 */
package com.elnetec.data.memory.entity;

import android.content.ContentValues;

import com.microsoft.clarity.go.m;
import com.microsoft.clarity.go.o;
import com.microsoft.clarity.no.i;
import com.microsoft.clarity.no.j;
import com.raizlabs.android.dbflow.config.FlowManager;

import java.util.Date;

public final class ProductReview_Table extends com.microsoft.clarity.lo.f<ProductReview> {
    /**
     * Each property names its column on ProductReview. ALL_COLUMN_PROPERTIES lists them in the
     * same order as the INSERT column list, so a new column has to be added there, in the SQL
     * strings and in every bind and load method.
     */
    public static final com.microsoft.clarity.ho.b<String> productId = new com.microsoft.clarity.ho.b<>(ProductReview.class, "productId");
    public static final com.microsoft.clarity.ho.b<String> status = new com.microsoft.clarity.ho.b<>(ProductReview.class, "status");
    public static final com.microsoft.clarity.ho.b<String> review = new com.microsoft.clarity.ho.b<>(ProductReview.class, "review");
    public static final com.microsoft.clarity.ho.b<String> author = new com.microsoft.clarity.ho.b<>(ProductReview.class, "author");
    /**
     * reviewedAt and storedAt pair a Long database type with a Date model type. The callback finds
     * the converter when it is called, by casting FlowManager.g(databaseType) to this adapter, so
     * it relies on that lookup returning a ProductReview_Table.
     */
    public static final com.microsoft.clarity.ho.c<Long, Date> reviewedAt = new com.microsoft.clarity.ho.c<>(ProductReview.class, "reviewedAt",
            true, new com.microsoft.clarity.ho.c.a() {
        @Override
        public com.microsoft.clarity.bo.h getTypeConverter(
                Class<?> databaseType) {
            return getDateConverter((ProductReview_Table) FlowManager.g(databaseType));
        }
    });
    public static final com.microsoft.clarity.ho.b<Integer> rating = new com.microsoft.clarity.ho.b<>(ProductReview.class, "rating");
    public static final com.microsoft.clarity.ho.b<String> fkAudiobook_id = new com.microsoft.clarity.ho.b<>(ProductReview.class, "fkAudiobook_id");
    public static final com.microsoft.clarity.ho.b<String> fkPack_id = new com.microsoft.clarity.ho.b<>(ProductReview.class, "fkPack_id");
    public static final com.microsoft.clarity.ho.b<String> id = new com.microsoft.clarity.ho.b<>(ProductReview.class, "id");
    public static final com.microsoft.clarity.ho.c<Long, Date> storedAt = new com.microsoft.clarity.ho.c<>(ProductReview.class, "storedAt",
            true, new com.microsoft.clarity.ho.c.a() {
        @Override
        public com.microsoft.clarity.bo.h getTypeConverter(
                Class<?> databaseType) {
            return getDateConverter((ProductReview_Table) FlowManager.g(databaseType));
        }
    });
    public static final com.microsoft.clarity.ho.b<String> linkSelf = new com.microsoft.clarity.ho.b<>(ProductReview.class, "linkSelf");
    public static final com.microsoft.clarity.ho.a[] ALL_COLUMN_PROPERTIES =
            new com.microsoft.clarity.ho.a[]{productId, status, review, author, reviewedAt, rating, fkAudiobook_id, fkPack_id, id, storedAt, linkSelf};
    /**
     * Shared by the static column callbacks through getDateConverter and by every bind and load
     * method that handles reviewedAt or storedAt.
     */
    private final com.microsoft.clarity.bo.f global_typeConverterDateConverter;

    public ProductReview_Table(com.microsoft.clarity.ao.c holder, com.microsoft.clarity.ao.b databaseDefinition) {
        super(databaseDefinition);
        // Takes the converter the holder has for Date and casts it to com.microsoft.clarity.bo.f.
        // A converter of another type fails here with ClassCastException.
        global_typeConverterDateConverter = (com.microsoft.clarity.bo.f) holder.getTypeConverterForClass(Date.class);
    }

    // Lets the column properties reach the adapter's date converter.
    static com.microsoft.clarity.bo.f getDateConverter(ProductReview_Table adapter) {
        return adapter.global_typeConverterDateConverter;
    }

    @Override
    public final com.microsoft.clarity.ho.a[] getAllColumnProperties() {
        // Returns the shared static array itself, not a copy.
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final String getTableName() {
        // The name is backtick-quoted, the same way every SQL string in this class refers to the
        // table.
        return "`ProductReview`";
    }

    @Override
    public final Class<ProductReview> getModelClass() {
        return ProductReview.class;
    }

    @Override
    public final com.microsoft.clarity.ho.b getProperty(String columnName) {
        // The incoming name goes through com.microsoft.clarity.fo.c.o before matching, and every
        // case is backtick-quoted. A lookup for rating therefore only succeeds if that call yields
        // `rating`. Any unmatched name throws IllegalArgumentException rather than returning null.
        String quotedName = com.microsoft.clarity.fo.c.o(columnName);
        switch (quotedName) {
            case "`productId`": {
                return productId;
            }
            case "`status`": {
                return status;
            }
            case "`review`": {
                return review;
            }
            case "`author`": {
                return author;
            }
            case "`reviewedAt`": {
                return reviewedAt;
            }
            case "`rating`": {
                return rating;
            }
            case "`fkAudiobook_id`": {
                return fkAudiobook_id;
            }
            case "`fkPack_id`": {
                return fkPack_id;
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

    /**
     * id is the only caching column. getCachingColumnValueFromCursor and
     * getCachingColumnValueFromModel both read id, so a row from a cursor and the same model in
     * memory give one cache key.
     */
    @Override
    public final String[] createCachingColumns() {
        return new String[]{
                "`id`"
        };
    }

    @Override
    public final boolean cachingEnabled() {
        return true;
    }

    @Override
    public final com.microsoft.clarity.jo.c createListModelLoader() {
        return new com.microsoft.clarity.jo.f<>(getModelClass());
    }

    @Override
    public final com.microsoft.clarity.jo.h createSingleModelLoader() {
        return new com.microsoft.clarity.jo.g<>(getModelClass());
    }

    @Override
    public final Object getCachingColumnValueFromCursor(j cursor) {
        // Reads the id text by column name. It must stay consistent with
        // getCachingColumnValueFromModel.
        return cursor.getString(cursor.getColumnIndex("id"));
    }

    @Override
    protected com.microsoft.clarity.ko.a<ProductReview> createListModelSaver() {
        return new com.microsoft.clarity.ko.a<>(getModelSaver());
    }

    @Override
    public final boolean exists(ProductReview model, i wrapper) {
        // Starts a query chain for ProductReview, filters it by getPrimaryConditionClause, which
        // compares id, and passes the given wrapper to the last call.
        return o.b().b(ProductReview.class).s(getPrimaryConditionClause(model)).h(wrapper);
    }

    @Override
    public final Object getCachingColumnValueFromModel(ProductReview model) {
        return model.getId();
    }

    @Override
    public final Object getCachingId(ProductReview model) {
        // Returns the id as it is. A null id gives a null cache key, while the bind methods store
        // a null id as an empty string.
        return getCachingColumnValueFromModel(model);
    }

    @Override
    public final m getPrimaryConditionClause(ProductReview model) {
        // Builds a clause with one condition, made by id.c from the model's id. It is used by
        // exists.
        m clause = m.q();
        clause.o(id.c(model.getId()));
        return clause;
    }

    @Override
    public final void load(ProductReview model, i databaseWrapper) {
        // The base load runs first. The cache entry is made afterwards, with the model's id as it
        // stands at that point.
        super.load(model, databaseWrapper);
        getModelCache().a(getCachingId(model), model);
    }

    @Override
    public final boolean delete(ProductReview model) {
        // The id goes to the cache before the base delete runs, so this happens whether or not the
        // delete reports success.
        getModelCache().d(getCachingId(model));
        return super.delete(model);
    }

    @Override
    public final boolean delete(ProductReview model, i databaseWrapper) {
        // Same order as the single-argument delete.
        getModelCache().d(getCachingId(model));
        return super.delete(model, databaseWrapper);
    }

    @Override
    public final long insert(ProductReview model) {
        // The model goes to the cache after the base insert, whatever row id it returns.
        long rowId = super.insert(model);
        getModelCache().a(getCachingId(model), model);
        return rowId;
    }

    @Override
    public final long insert(ProductReview model, i databaseWrapper) {
        // Same as the single-argument insert, with the wrapper passed through.
        long rowId = super.insert(model, databaseWrapper);
        getModelCache().a(getCachingId(model), model);
        return rowId;
    }

    @Override
    public final boolean save(ProductReview model) {
        // As with insert, the cache call does not depend on the saved flag.
        boolean saved = super.save(model);
        getModelCache().a(getCachingId(model), model);
        return saved;
    }

    @Override
    public final boolean save(ProductReview model, i databaseWrapper) {
        // Same as the single-argument save.
        boolean saved = super.save(model, databaseWrapper);
        getModelCache().a(getCachingId(model), model);
        return saved;
    }

    @Override
    public final boolean update(ProductReview model) {
        // The cache call runs even when updated is false.
        boolean updated = super.update(model);
        getModelCache().a(getCachingId(model), model);
        return updated;
    }

    @Override
    public final boolean update(ProductReview model, i databaseWrapper) {
        // Same as the single-argument update.
        boolean updated = super.update(model, databaseWrapper);
        getModelCache().a(getCachingId(model), model);
        return updated;
    }

    @Override
    public final void bindToInsertStatement(com.microsoft.clarity.no.g statement, ProductReview model, int start) {
        // Positions are offset by start. With start 0, productId goes to 1 and linkSelf to 11,
        // matching the eleven placeholders of getCompiledStatementQuery in column order. Null
        // strings are bound as an empty string rather than skipped.
        if (model.getProductId() != null) {
            statement.j(start + 1, model.getProductId());
        } else {
            statement.j(start + 1, "");
        }
        if (model.getStatus() != null) {
            statement.j(start + 2, model.getStatus());
        } else {
            statement.j(start + 2, "");
        }
        if (model.getReview() != null) {
            statement.j(start + 3, model.getReview());
        } else {
            statement.j(start + 3, "");
        }
        if (model.getAuthor() != null) {
            statement.j(start + 4, model.getAuthor());
        } else {
            statement.j(start + 4, "");
        }
        // A null date stays null. A non-null date becomes the converter's Long value.
        Long dbreviewedAt =
            model.getReviewedAt() != null ? global_typeConverterDateConverter.getDBValue(
                    model.getReviewedAt()) : null;
        statement.b(start + 5, dbreviewedAt);
        // rating is passed straight through, with no null check.
        statement.b(start + 6, model.getRating());
        // Foreign keys store only the referenced object's id. When the referenced object is null,
        // the position goes to o instead of d.
        if (model.getFkAudiobook() != null) {
            statement.d(start + 7, model.getFkAudiobook().getId());
        } else {
            statement.o(start + 7);
        }
        if (model.getFkPack() != null) {
            statement.d(start + 8, model.getFkPack().getId());
        } else {
            statement.o(start + 8);
        }
        // id is bound at start+9, following the column order rather than coming first as the
        // primary key.
        if (model.getId() != null) {
            statement.j(start + 9, model.getId());
        } else {
            statement.j(start + 9, "");
        }
        Long dbstoredAt =
            model.getStoredAt() != null ? global_typeConverterDateConverter.getDBValue(
                    model.getStoredAt()) : null;
        statement.b(start + 10, dbstoredAt);
        if (model.getLinkSelf() != null) {
            statement.j(start + 11, model.getLinkSelf());
        } else {
            statement.j(start + 11, "");
        }
    }

    @Override
    public final void bindToUpdateStatement(com.microsoft.clarity.no.g statement, ProductReview model) {
        // Positions 1 to 11 follow the SET list of getUpdateStatementQuery, with no start offset.
        // Null strings again become an empty string.
        if (model.getProductId() != null) {
            statement.j(1, model.getProductId());
        } else {
            statement.j(1, "");
        }
        if (model.getStatus() != null) {
            statement.j(2, model.getStatus());
        } else {
            statement.j(2, "");
        }
        if (model.getReview() != null) {
            statement.j(3, model.getReview());
        } else {
            statement.j(3, "");
        }
        if (model.getAuthor() != null) {
            statement.j(4, model.getAuthor());
        } else {
            statement.j(4, "");
        }
        Long dbreviewedAt =
            model.getReviewedAt() != null ? global_typeConverterDateConverter.getDBValue(
                    model.getReviewedAt()) : null;
        statement.b(5, dbreviewedAt);
        statement.b(6, model.getRating());
        if (model.getFkAudiobook() != null) {
            statement.d(7, model.getFkAudiobook().getId());
        } else {
            statement.o(7);
        }
        if (model.getFkPack() != null) {
            statement.d(8, model.getFkPack().getId());
        } else {
            statement.o(8);
        }
        if (model.getId() != null) {
            statement.j(9, model.getId());
        } else {
            statement.j(9, "");
        }
        Long dbstoredAt =
            model.getStoredAt() != null ? global_typeConverterDateConverter.getDBValue(
                    model.getStoredAt()) : null;
        statement.b(10, dbstoredAt);
        if (model.getLinkSelf() != null) {
            statement.j(11, model.getLinkSelf());
        } else {
            statement.j(11, "");
        }
        // The id is bound a second time, at 12, for the WHERE placeholder. A model whose id is
        // null therefore targets rows whose id is an empty string.
        if (model.getId() != null) {
            statement.j(12, model.getId());
        } else {
            statement.j(12, "");
        }
    }

    @Override
    public final void bindToDeleteStatement(com.microsoft.clarity.no.g statement, ProductReview model) {
        // Binds only the id, for the single WHERE placeholder of getDeleteStatementQuery. A null
        // id is matched as an empty string.
        if (model.getId() != null) {
            statement.j(1, model.getId());
        } else {
            statement.j(1, "");
        }
    }

    @Override
    public final String getCreationQuery() {
        // id is the primary key. fkAudiobook_id and fkPack_id reference the id columns of the
        // tables named by FlowManager.m for Audiobook and Pack. NO ACTION on update and delete
        // means changes to those rows do not cascade into this table.
        return "CREATE TABLE IF NOT EXISTS `ProductReview`(`productId` TEXT, `status` TEXT, `review` TEXT, `author` TEXT, `reviewedAt` INTEGER, `rating` INTEGER, `fkAudiobook_id` TEXT, `fkPack_id` TEXT, `id` TEXT, `storedAt` INTEGER, `linkSelf` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`fkAudiobook_id`) REFERENCES " + FlowManager.m(Audiobook.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION, FOREIGN KEY(`fkPack_id`) REFERENCES " + FlowManager.m(Pack.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
    }

    @Override
    public final void bindToInsertValues(ContentValues values, ProductReview model) {
        // Fills the same columns as bindToInsertStatement with the same null rules, keyed by
        // backtick-quoted column names. Absent foreign objects use putNull.
        values.put("`productId`", model.getProductId() != null ? model.getProductId() : "");
        values.put("`status`", model.getStatus() != null ? model.getStatus() : "");
        values.put("`review`", model.getReview() != null ? model.getReview() : "");
        values.put("`author`", model.getAuthor() != null ? model.getAuthor() : "");
        Long dbreviewedAt =
            model.getReviewedAt() != null ? global_typeConverterDateConverter.getDBValue(
                    model.getReviewedAt()) : null;
        values.put("`reviewedAt`", dbreviewedAt);
        values.put("`rating`", model.getRating());
        if (model.getFkAudiobook() != null) {
            values.put("`fkAudiobook_id`", model.getFkAudiobook().getId());
        } else {
            values.putNull("`fkAudiobook_id`");
        }
        if (model.getFkPack() != null) {
            values.put("`fkPack_id`", model.getFkPack().getId());
        } else {
            values.putNull("`fkPack_id`");
        }
        values.put("`id`", model.getId() != null ? model.getId() : "");
        Long dbstoredAt =
            model.getStoredAt() != null ? global_typeConverterDateConverter.getDBValue(
                    model.getStoredAt()) : null;
        values.put("`storedAt`", dbstoredAt);
        values.put("`linkSelf`", model.getLinkSelf() != null ? model.getLinkSelf() : "");
    }

    @Override
    public final void loadFromCursor(j cursor, ProductReview model) {
        // String columns are read by name, with "" as the second argument to N0.
        model.setProductId(cursor.N0("productId", ""));
        model.setStatus(cursor.N0("status", ""));
        model.setReview(cursor.N0("review", ""));
        model.setAuthor(cursor.N0("author", ""));
        // A missing or null reviewedAt still goes through getModelValue(null). The model gets
        // whatever the converter returns for null instead of keeping its old value.
        int index_reviewedAt = cursor.getColumnIndex("reviewedAt");
        if (index_reviewedAt != -1 && !cursor.isNull(index_reviewedAt)) {
            model.setReviewedAt(global_typeConverterDateConverter.getModelValue(cursor.getLong(
                    index_reviewedAt)));
        } else {
            model.setReviewedAt(global_typeConverterDateConverter.getModelValue(null));
        }
        // rating is read by name, with null as the second argument to B.
        model.setRating(cursor.B("rating", null));
        int index_fkAudiobook_id = cursor.getColumnIndex("fkAudiobook_id");
        if (index_fkAudiobook_id != -1 && !cursor.isNull(index_fkAudiobook_id)) {
            // Only a new Audiobook holding the id is attached, not a loaded row. Its other fields
            // stay at their defaults.
            model.setFkAudiobook(new Audiobook());
            model.getFkAudiobook().setId(cursor.getString(index_fkAudiobook_id));
        } else {
            model.setFkAudiobook(null);
        }
        int index_fkPack_id = cursor.getColumnIndex("fkPack_id");
        if (index_fkPack_id != -1 && !cursor.isNull(index_fkPack_id)) {
            // Same as the audiobook reference: a new Pack with only its id set.
            model.setFkPack(new Pack());
            model.getFkPack().setId(cursor.getString(index_fkPack_id));
        } else {
            model.setFkPack(null);
        }
        model.setId(cursor.N0("id", ""));
        int index_storedAt = cursor.getColumnIndex("storedAt");
        // Unlike reviewedAt, a missing or null storedAt leaves the model's current value
        // unchanged. This matters when an existing model instance is reused.
        if (index_storedAt != -1 && !cursor.isNull(index_storedAt)) {
            model.setStoredAt(global_typeConverterDateConverter.getModelValue(cursor.getLong(
                    index_storedAt)));
        }
        model.setLinkSelf(cursor.N0("linkSelf", ""));
    }

    @Override
    public final void reloadRelationships(ProductReview model, j cursor) {
        // Repeats only the foreign-key part of loadFromCursor. Both references are replaced with
        // id-only objects, or set to null.
        int index_fkAudiobook_id = cursor.getColumnIndex("fkAudiobook_id");
        if (index_fkAudiobook_id != -1 && !cursor.isNull(index_fkAudiobook_id)) {
            model.setFkAudiobook(new Audiobook());
            model.getFkAudiobook().setId(cursor.getString(index_fkAudiobook_id));
        } else {
            model.setFkAudiobook(null);
        }
        int index_fkPack_id = cursor.getColumnIndex("fkPack_id");
        if (index_fkPack_id != -1 && !cursor.isNull(index_fkPack_id)) {
            model.setFkPack(new Pack());
            model.getFkPack().setId(cursor.getString(index_fkPack_id));
        } else {
            model.setFkPack(null);
        }
    }


    @Override
    public final String getUpdateStatementQuery() {
        // Twelve placeholders: the eleven SET values, then the id in WHERE, bound in that order by
        // bindToUpdateStatement.
        return "UPDATE `ProductReview` SET `productId`=?,`status`=?,`review`=?,`author`=?,`reviewedAt`=?,`rating`=?,`fkAudiobook_id`=?,`fkPack_id`=?,`id`=?,`storedAt`=?,`linkSelf`=? WHERE `id`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        // One placeholder, filled by bindToDeleteStatement.
        return "DELETE FROM `ProductReview` WHERE `id`=?";
    }

    @Override
    public final ProductReview newInstance() {
        return new ProductReview();
    }

    @Override
    public final String getCompiledStatementQuery() {
        // The column order here fixes the positions used by bindToInsertStatement, so reordering
        // one requires reordering the other.
        return "INSERT INTO `ProductReview`(`productId`,`status`,`review`,`author`,`reviewedAt`,`rating`,`fkAudiobook_id`,`fkPack_id`,`id`,`storedAt`,`linkSelf`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
    }
}
