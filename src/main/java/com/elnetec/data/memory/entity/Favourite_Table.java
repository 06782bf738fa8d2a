/*
 * Maps Favourite models to the Favourite table, keyed by productId. createdAt and syncedAt are
 * stored as INTEGER through dateConverter, and syncState is stored as TEXT holding the enum
 * constant's name. The constructor takes dateConverter from the holder's converter for Date, and
 * the static createdAt and syncedAt properties reach that same field through the table instance.
 * The bind methods fill the insert, update and delete placeholders in column order, writing "" for
 * a null productId but null for a null date or syncState. loadFromCursor reverses the mapping, and
 * the write, load and delete overrides call the model cache with productId as the caching id.
 */
package com.elnetec.data.memory.entity;

import android.content.ContentValues;

import com.elnetec.data.memory.entity.enums.SyncState;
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

public final class Favourite_Table extends f<Favourite> {
    /**
     * productId is the primary key, the only caching column and the WHERE column of the delete and
     * update queries.
     */
    public static final b<String> productId = new b<>(Favourite.class, "productId");
    // the date converter is looked up from the registered table instance
    public static final c<Long, Date> createdAt = new c<>(Favourite.class, "createdAt", true, new c.a() {
        @Override
        public h getTypeConverter(Class<?> modelClass) {
            return ((Favourite_Table) FlowManager.g(modelClass)).dateConverter;
        }
    });
    /**
     * The stored type is String: the SyncState constant's name().
     */
    public static final d<String, SyncState> syncState = new d<>(Favourite.class, "syncState");
    /**
     * This uses the same lookup as createdAt, so both Date columns convert through the one
     * dateConverter field.
     */
    public static final c<Long, Date> syncedAt = new c<>(Favourite.class, "syncedAt", true, new c.a() {
        @Override
        public h getTypeConverter(Class<?> modelClass) {
            return ((Favourite_Table) FlowManager.g(modelClass)).dateConverter;
        }
    });
    /**
     * Listed in the same order as the columns in the creation and insert queries.
     */
    public static final a[] ALL_COLUMN_PROPERTIES = {productId, createdAt, syncState, syncedAt};
    /**
     * Set once in the constructor. The binds use it to turn createdAt and syncedAt into the Long
     * values they write, and loadFromCursor uses it to turn stored Longs back into Date values.
     */
    private final com.microsoft.clarity.bo.f dateConverter;

    public Favourite_Table(com.microsoft.clarity.ao.c holder, com.microsoft.clarity.ao.b databaseDefinition) {
        super(databaseDefinition);
        // The cast runs in the constructor, so a Date converter of another type fails here with
        // ClassCastException rather than at the first bind.
        dateConverter = (com.microsoft.clarity.bo.f) holder.getTypeConverterForClass(Date.class);
    }

    @Override
    public final boolean cachingEnabled() {
        return true;
    }

    @Override
    public final String[] createCachingColumns() {
        return new String[]{"`productId`"};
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
    public final a[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final Object getCachingColumnValueFromCursor(j cursor) {
        return cursor.getString(cursor.getColumnIndex("productId"));
    }

    @Override
    public final String getCompiledStatementQuery() {
        // The placeholder order productId, createdAt, syncState, syncedAt is what
        // bindToInsertStatement relies on.
        return "INSERT INTO `Favourite`(`productId`,`createdAt`,`syncState`,`syncedAt`) VALUES (?,?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // The dates are INTEGER and syncState is TEXT, matching the Long and String values the
        // binds produce.
        return "CREATE TABLE IF NOT EXISTS `Favourite`(`productId` TEXT, `createdAt` INTEGER, `syncState` TEXT, `syncedAt` INTEGER, PRIMARY KEY(`productId`))";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `Favourite` WHERE `productId`=?";
    }

    @Override
    public final Class<Favourite> getModelClass() {
        return Favourite.class;
    }

    @Override
    public final b getProperty(String columnName) {
        // The switch compares the result against backtick-quoted names, and any other name throws
        // IllegalArgumentException.
        String quotedName = com.microsoft.clarity.fo.c.o(columnName);
        switch (quotedName) {
            case "`syncedAt`":
                return syncedAt;
            case "`createdAt`":
                return createdAt;
            case "`productId`":
                return productId;
            case "`syncState`":
                return syncState;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final String getTableName() {
        return "`Favourite`";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // Five placeholders: four SET values and then the WHERE productId. Both productId
        // positions take the same getProductId(), so an update rewrites the row in place.
        return "UPDATE `Favourite` SET `productId`=?,`createdAt`=?,`syncState`=?,`syncedAt`=? WHERE `productId`=?";
    }

    @Override
    public final void bindToDeleteStatement(com.microsoft.clarity.no.g statement, Favourite favourite) {
        // A null productId is bound as "", as in the insert and update binds, so such a row can
        // still be matched.
        if (favourite.getProductId() != null) {
            statement.j(1, favourite.getProductId());
        } else {
            statement.j(1, "");
        }
    }

    @Override
    public final void bindToInsertStatement(com.microsoft.clarity.no.g statement, Favourite favourite, int start) {
        // Placeholders start at start + 1. With start = 0 the four columns take positions 1 to 4.
        if (favourite.getProductId() != null) {
            statement.j(start + 1, favourite.getProductId());
        } else {
            statement.j(start + 1, "");
        }
        // A null date binds null, not "". For example, a Favourite with no createdAt puts null at
        // position start + 2, so the date columns can be NULL while productId, as bound here,
        // never is.
        statement.b(start + 2, favourite.getCreatedAt() != null ? this.dateConverter.getDBValue(favourite.getCreatedAt()) : null);
        // name() stores the constant's exact identifier. Renaming a constant means older rows no
        // longer match it in loadFromCursor and load as SYNCED through the catch branch.
        statement.d(start + 3, favourite.getSyncState() != null ? favourite.getSyncState().name() : null);
        statement.b(start + 4, favourite.getSyncedAt() != null ? this.dateConverter.getDBValue(favourite.getSyncedAt()) : null);
    }

    @Override
    public final void bindToInsertValues(ContentValues contentValues, Favourite favourite) {
        // Uses the same null handling as bindToInsertStatement: "" for productId and null for the
        // other three columns.
        contentValues.put("`productId`", favourite.getProductId() != null ? favourite.getProductId() : "");
        contentValues.put("`createdAt`", favourite.getCreatedAt() != null ? this.dateConverter.getDBValue(favourite.getCreatedAt()) : null);
        contentValues.put("`syncState`", favourite.getSyncState() != null ? favourite.getSyncState().name() : null);
        contentValues.put("`syncedAt`", favourite.getSyncedAt() != null ? this.dateConverter.getDBValue(favourite.getSyncedAt()) : null);
    }

    @Override
    public final void bindToUpdateStatement(com.microsoft.clarity.no.g statement, Favourite favourite) {
        if (favourite.getProductId() != null) {
            statement.j(1, favourite.getProductId());
        } else {
            statement.j(1, "");
        }
        // Same conversions as the insert bind, at the fixed positions 2 to 4.
        statement.b(2, favourite.getCreatedAt() != null ? this.dateConverter.getDBValue(favourite.getCreatedAt()) : null);
        statement.d(3, favourite.getSyncState() != null ? favourite.getSyncState().name() : null);
        statement.b(4, favourite.getSyncedAt() != null ? this.dateConverter.getDBValue(favourite.getSyncedAt()) : null);
        // the last placeholder is the WHERE productId
        if (favourite.getProductId() != null) {
            statement.j(5, favourite.getProductId());
        } else {
            statement.j(5, "");
        }
    }

    @Override
    protected com.microsoft.clarity.ko.a<Favourite> createListModelSaver() {
        return new com.microsoft.clarity.ko.a<>(getModelSaver());
    }

    @Override
    public final boolean exists(Favourite favourite, i wrapper) {
        // Existence uses getPrimaryConditionClause, so it matches on the raw productId value.
        return o.b().b(Favourite.class).s(getPrimaryConditionClause(favourite)).h(wrapper);
    }

    @Override
    public final Object getCachingColumnValueFromModel(Favourite favourite) {
        return favourite.getProductId();
    }

    @Override
    public final Object getCachingId(Favourite favourite) {
        // The caching id is productId itself, the column named by createCachingColumns.
        return getCachingColumnValueFromModel(favourite);
    }

    @Override
    public final m getPrimaryConditionClause(Favourite favourite) {
        m clause = m.q();
        // This uses the raw getProductId(), with no "" substitution.
        clause.o(productId.c(favourite.getProductId()));
        return clause;
    }

    @Override
    public final void load(Favourite favourite, i wrapper) {
        super.load(favourite, wrapper);
        // The cache gets the model only after the inherited load has filled it.
        getModelCache().a(getCachingId(favourite), favourite);
    }

    @Override
    public final void loadFromCursor(j cursor, Favourite favourite) {
        // productId is read by its bare name, with "" passed as the second argument.
        favourite.setProductId(cursor.N0("productId", ""));
        int columnIndex = cursor.getColumnIndex("createdAt");
        // A column index of -1 means the cursor has no such column. In that case, or when the
        // value is NULL, createdAt is not set and keeps whatever the Favourite already held.
        if (columnIndex != -1 && !cursor.isNull(columnIndex)) {
            favourite.setCreatedAt(this.dateConverter.getModelValue(Long.valueOf(cursor.getLong(columnIndex))));
        }
        int columnIndex2 = cursor.getColumnIndex("syncState");
        // syncState follows the same rule: a missing or NULL column leaves the field untouched.
        if (columnIndex2 != -1 && !cursor.isNull(columnIndex2)) {
            // valueOf throws IllegalArgumentException for a name that matches no constant. Such
            // rows load with syncState SYNCED instead of failing the whole read.
            try {
                favourite.setSyncState(SyncState.valueOf(cursor.getString(columnIndex2)));
            } catch (IllegalArgumentException e) {
                favourite.setSyncState(SyncState.SYNCED);
            }
        }
        int columnIndex3 = cursor.getColumnIndex("syncedAt");
        // Unlike createdAt, syncedAt is always set. A missing or NULL column passes null to
        // getModelValue, so the field gets whatever the converter returns for null.
        if (columnIndex3 == -1 || cursor.isNull(columnIndex3)) {
            favourite.setSyncedAt(this.dateConverter.getModelValue(null));
        } else {
            favourite.setSyncedAt(this.dateConverter.getModelValue(Long.valueOf(cursor.getLong(columnIndex3))));
        }
    }

    @Override
    public final Favourite newInstance() {
        return new Favourite();
    }

    @Override
    public final boolean delete(Favourite favourite) {
        // The cache call comes first, so it runs even when the inherited delete then returns
        // false.
        getModelCache().d(getCachingId(favourite));
        return super.delete(favourite);
    }

    @Override
    public final long insert(Favourite favourite) {
        // The inherited insert runs first, and its return value is passed back unchanged after the
        // cache call.
        long insert = super.insert(favourite);
        getModelCache().a(getCachingId(favourite), favourite);
        return insert;
    }

    @Override
    public final boolean save(Favourite favourite) {
        // Same order as insert: the inherited save runs first, then the cache call.
        boolean save = super.save(favourite);
        getModelCache().a(getCachingId(favourite), favourite);
        return save;
    }

    @Override
    public final boolean update(Favourite favourite) {
        // The inherited update runs first, then the cache call.
        boolean update = super.update(favourite);
        getModelCache().a(getCachingId(favourite), favourite);
        return update;
    }

    @Override
    public final boolean delete(Favourite favourite, i wrapper) {
        // As in the other delete overload, the cache call runs before the inherited delete with
        // the wrapper.
        getModelCache().d(getCachingId(favourite));
        return super.delete(favourite, wrapper);
    }

    @Override
    public final long insert(Favourite favourite, i wrapper) {
        // These wrapper overloads keep the same order as the overloads without a wrapper.
        long insert = super.insert(favourite, wrapper);
        getModelCache().a(getCachingId(favourite), favourite);
        return insert;
    }

    @Override
    public final boolean save(Favourite favourite, i wrapper) {
        boolean save = super.save(favourite, wrapper);
        getModelCache().a(getCachingId(favourite), favourite);
        return save;
    }

    @Override
    public final boolean update(Favourite favourite, i wrapper) {
        boolean update = super.update(favourite, wrapper);
        getModelCache().a(getCachingId(favourite), favourite);
        return update;
    }
}
