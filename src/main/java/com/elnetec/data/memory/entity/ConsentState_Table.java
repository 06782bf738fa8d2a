/*
 * Maps ConsentState objects to and from a SQLite table named ConsentState, keyed by the text
 * primaryKey column. Fixed SQL strings define the table and the insert, update and delete
 * statements. The bind methods fill placeholders in the listed column order, turning both dates
 * into stored values through one shared converter, the boolean into 1 or 0, and the sync state
 * enum into its constant name. loadFromCursor reverses these conversions, with defaults for
 * missing or NULL columns. Caching is on and keyed by primaryKey: writes and loads pass the model
 * to the model cache after their base call, while deletes hand it the key first.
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

public final class ConsentState_Table extends f<ConsentState> {
    public static final b<String> primaryKey;
    public static final b<String> consentString;
    public static final b<String> wpDataProtectionString;
    /**
     * The column is named decisionDate, but the binders and loadFromCursor map it to the model's
     * getConsentDate and setConsentDate.
     */
    public static final c<Long, Date> decisionDate;
    public static final b<Boolean> isOutdatedOnBackend;
    /**
     * syncState is stored as text holding the enum constant's name, and it is read back with
     * SyncState.valueOf.
     */
    public static final d<String, SyncState> syncState;
    public static final c<Long, Date> syncedAt;
    public static final a[] ALL_COLUMN_PROPERTIES;
    /**
     * A single converter serves both date columns, decisionDate and syncedAt, for both writing and
     * reading.
     */
    private final com.microsoft.clarity.bo.f dateConverter;

    public ConsentState_Table(com.microsoft.clarity.ao.c holder, com.microsoft.clarity.ao.b databaseDefinition) {
        super(databaseDefinition);
        // If the holder returns an object of another class for Date, this cast throws and the
        // adapter is not built.
        this.dateConverter = (com.microsoft.clarity.bo.f) holder.getTypeConverterForClass(Date.class);
    }

    @Override
    public final boolean cachingEnabled() {
        return true;
    }

    @Override
    public final String[] createCachingColumns() {
        // Only primaryKey feeds the cache key, in step with getCachingColumnValueFromModel and
        // getCachingColumnValueFromCursor.
        return new String[]{"`primaryKey`"};
    }

    @Override
    public final com.microsoft.clarity.jo.c createListModelLoader() {
        return new com.microsoft.clarity.jo.f(this.getModelClass());
    }

    @Override
    public final com.microsoft.clarity.jo.h createSingleModelLoader() {
        return new g(this.getModelClass());
    }

    @Override
    public final a[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final Object getCachingColumnValueFromCursor(j cursor) {
        // Must yield the same key as getPrimaryKey() on the loaded model, or cache lookups will
        // miss.
        return cursor.getString(cursor.getColumnIndex("primaryKey"));
    }

    @Override
    public final String getCompiledStatementQuery() {
        // Slot order for bindToInsertStatement, each slot offset by start: primaryKey 1,
        // consentString 2, wpDataProtectionString 3, decisionDate 4, isOutdatedOnBackend 5,
        // syncState 6, syncedAt 7.
        return "INSERT INTO `ConsentState`(`primaryKey`,`consentString`,`wpDataProtectionString`,`decisionDate`,`isOutdatedOnBackend`,`syncState`,`syncedAt`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // isOutdatedOnBackend is an INTEGER column holding 1 or 0, syncState is TEXT holding a
        // constant name, and both dates are INTEGER.
        return "CREATE TABLE IF NOT EXISTS `ConsentState`(`primaryKey` TEXT, `consentString` TEXT, `wpDataProtectionString` TEXT, `decisionDate` INTEGER, `isOutdatedOnBackend` INTEGER, `syncState` TEXT, `syncedAt` INTEGER, PRIMARY KEY(`primaryKey`))";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `ConsentState` WHERE `primaryKey`=?";
    }

    @Override
    public final Class<ConsentState> getModelClass() {
        return ConsentState.class;
    }

    @Override
    public final b getProperty(String columnName) {
        // Only a name that this conversion turns into one of the backtick-quoted forms below is
        // accepted; any other name throws IllegalArgumentException.
        String normalizedName = com.microsoft.clarity.fo.c.o(columnName);
        switch (normalizedName) {
            case "`decisionDate`":
                return decisionDate;
            case "`primaryKey`":
                return primaryKey;
            case "`syncedAt`":
                return syncedAt;
            case "`consentString`":
                return consentString;
            case "`wpDataProtectionString`":
                return wpDataProtectionString;
            case "`syncState`":
                return syncState;
            case "`isOutdatedOnBackend`":
                return isOutdatedOnBackend;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final String getTableName() {
        return "`ConsentState`";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // There are seven SET placeholders plus the WHERE key, so bindToUpdateStatement binds
        // primaryKey both at slot 1 and at slot 8.
        return "UPDATE `ConsentState` SET `primaryKey`=?,`consentString`=?,`wpDataProtectionString`=?,`decisionDate`=?,`isOutdatedOnBackend`=?,`syncState`=?,`syncedAt`=? WHERE `primaryKey`=?";
    }

    @Override
    public final void bindToDeleteStatement(com.microsoft.clarity.no.g statement, ConsentState model) {
        // A null key becomes an empty string, as it does in the insert and update binders, so
        // delete targets the same row they wrote.
        if (model.getPrimaryKey() != null) {
            statement.j(1, model.getPrimaryKey());
        } else {
            statement.j(1, "");
        }

    }

    @Override
    public final void bindToInsertStatement(com.microsoft.clarity.no.g statement, ConsentState model, int start) {
        if (model.getPrimaryKey() != null) {
            statement.j(start + 1, model.getPrimaryKey());
        } else {
            statement.j(start + 1, "");
        }

        // consentString and wpDataProtectionString pass through as they are, null included; only
        // primaryKey gets the empty-string fallback.
        statement.d(start + 2, model.getConsentString());
        statement.d(start + 3, model.getWpDataProtectionString());
        // A null consent date is bound as null instead of being passed to the converter, so the
        // column stays NULL.
        statement.b(start + 4, model.getConsentDate() != null ? this.dateConverter.getDBValue((Date) model.getConsentDate()) : null);
        // true is bound as 1L and false as 0L, matching the ints 1 and 0 that bindToInsertValues
        // stores.
        statement.l(start + 5, model.isOutdatedOnBackend() ? 1L : 0L);
        // The enum is stored by name(); for example, SyncState.SYNCED becomes the text SYNCED,
        // while a null state stays NULL.
        statement.d(start + 6, model.getSyncState() != null ? ((SyncState) model.getSyncState()).name() : null);
        statement.b(start + 7, model.getSyncedAt() != null ? this.dateConverter.getDBValue(model.getSyncedAt()) : null);
    }

    @Override
    public final void bindToInsertValues(ContentValues values, ConsentState model) {
        // Mirrors bindToInsertStatement with backtick-quoted keys: an empty string replaces a null
        // primaryKey, and the other columns keep null.
        values.put("`primaryKey`", model.getPrimaryKey() != null ? model.getPrimaryKey() : "");
        values.put("`consentString`", model.getConsentString());
        values.put("`wpDataProtectionString`", model.getWpDataProtectionString());
        values.put("`decisionDate`", model.getConsentDate() != null ? this.dateConverter.getDBValue(model.getConsentDate()) : null);
        values.put("`isOutdatedOnBackend`", model.isOutdatedOnBackend() ? 1 : 0);
        values.put("`syncState`", model.getSyncState() != null ? ((SyncState) model.getSyncState()).name() : null);
        values.put("`syncedAt`", model.getSyncedAt() != null ? this.dateConverter.getDBValue(model.getSyncedAt()) : null);
    }

    @Override
    public final void bindToUpdateStatement(com.microsoft.clarity.no.g statement, ConsentState model) {
        if (model.getPrimaryKey() != null) {
            statement.j(1, model.getPrimaryKey());
        } else {
            statement.j(1, "");
        }

        statement.d(2, model.getConsentString());
        statement.d(3, model.getWpDataProtectionString());
        statement.b(4, model.getConsentDate() != null ? this.dateConverter.getDBValue((Date) model.getConsentDate()) : null);
        statement.l(5, model.isOutdatedOnBackend() ? 1L : 0L);
        statement.d(6, model.getSyncState() != null ? ((SyncState) model.getSyncState()).name() : null);
        statement.b(7, model.getSyncedAt() != null ? this.dateConverter.getDBValue(model.getSyncedAt()) : null);
        // Slot 8 fills WHERE `primaryKey`=? with the same value bound at slot 1, so the key column
        // is rewritten with the value used to find the row.
        if (model.getPrimaryKey() != null) {
            statement.j(8, model.getPrimaryKey());
        } else {
            statement.j(8, "");
        }

    }

    @Override
    protected com.microsoft.clarity.ko.a<ConsentState> createListModelSaver() {
        return new com.microsoft.clarity.ko.a(this.getModelSaver());
    }

    @Override
    public final boolean exists(ConsentState model, i wrapper) {
        // Existence is decided by the primaryKey condition alone.
        return o.b().b(ConsentState.class).s(this.getPrimaryConditionClause(model)).h(wrapper);
    }

    @Override
    public final Object getCachingColumnValueFromModel(ConsentState model) {
        return model.getPrimaryKey();
    }

    @Override
    public final Object getCachingId(ConsentState model) {
        return this.getCachingColumnValueFromModel(model);
    }

    @Override
    public final m getPrimaryConditionClause(ConsentState model) {
        m clause = m.q();
        // No column other than primaryKey takes part in identifying a row.
        clause.o(primaryKey.c(model.getPrimaryKey()));
        return clause;
    }

    @Override
    public final void load(ConsentState model, i database) {
        super.load(model, database);
        // The model is cached only after the base load has filled it, so the key comes from the
        // loaded row.
        this.getModelCache().a(this.getCachingId(model), model);
    }

    @Override
    public final void loadFromCursor(j cursor, ConsentState model) {
        // primaryKey is read through the two-argument call with the same empty string that the
        // binders substitute for null.
        model.setPrimaryKey(cursor.N0("primaryKey", ""));
        model.setConsentString(cursor.x0("consentString"));
        model.setWpDataProtectionString(cursor.x0("wpDataProtectionString"));
        // Unlike a skipped column, a missing or NULL decisionDate still leads to a setter call
        // with the converter's model value for null, so a reused model's old date does not
        // survive.
        int index = cursor.getColumnIndex("decisionDate");
        if (index != -1 && !cursor.isNull(index)) {
            model.setConsentDate(this.dateConverter.getModelValue(cursor.getLong(index)));
        } else {
            model.setConsentDate((Date) this.dateConverter.getModelValue(null));
        }

        index = cursor.getColumnIndex("isOutdatedOnBackend");
        if (index != -1 && !cursor.isNull(index)) {
            model.setOutdatedOnBackend(cursor.c(index));
        } else {
            // A missing or NULL flag reads as false.
            model.setOutdatedOnBackend(false);
        }

        index = cursor.getColumnIndex("syncState");
        // If syncState is missing or NULL, the setter is not called, so the model keeps its
        // current state; only a present name goes through valueOf.
        if (index != -1 && !cursor.isNull(index)) {
            try {
                // A stored name with no matching constant becomes SYNCED instead of failing the
                // whole load.
                model.setSyncState(SyncState.valueOf(cursor.getString(index)));
            } catch (IllegalArgumentException e) {
                model.setSyncState(SyncState.SYNCED);
            }
        }

        index = cursor.getColumnIndex("syncedAt");
        if (index != -1 && !cursor.isNull(index)) {
            model.setSyncedAt(this.dateConverter.getModelValue(cursor.getLong(index)));
        } else {
            // syncedAt is treated like decisionDate: a missing or NULL value still calls the
            // setter with the converter's result for null.
            model.setSyncedAt(this.dateConverter.getModelValue(null));
        }

    }

    @Override
    public final ConsentState newInstance() {
        return new ConsentState();
    }

    @Override
    public final boolean delete(ConsentState model) {
        // The key is handed to the cache before the row delete runs, regardless of what the delete
        // then returns.
        this.getModelCache().d(this.getCachingId(model));
        return super.delete(model);
    }

    @Override
    public final long insert(ConsentState model) {
        // Each write path touches the cache after the base call, whatever its result value.
        long result = super.insert(model);
        this.getModelCache().a(this.getCachingId(model), model);
        return result;
    }

    @Override
    public final boolean save(ConsentState model) {
        boolean result = super.save(model);
        this.getModelCache().a(this.getCachingId(model), model);
        return result;
    }

    @Override
    public final boolean update(ConsentState model) {
        boolean result = super.update(model);
        this.getModelCache().a(this.getCachingId(model), model);
        return result;
    }

    @Override
    public final boolean delete(ConsentState model, i database) {
        this.getModelCache().d(this.getCachingId(model));
        return super.delete(model, database);
    }

    /**
     * The overloads that take a database handle follow the same cache order as those without it.
     */
    @Override
    public final long insert(ConsentState model, i database) {
        long result = super.insert(model, database);
        this.getModelCache().a(this.getCachingId(model), model);
        return result;
    }

    @Override
    public final boolean save(ConsentState model, i database) {
        boolean result = super.save(model, database);
        this.getModelCache().a(this.getCachingId(model), model);
        return result;
    }

    @Override
    public final boolean update(ConsentState model, i database) {
        boolean result = super.update(model, database);
        this.getModelCache().a(this.getCachingId(model), model);
        return result;
    }

    static {
        primaryKey = new b(ConsentState.class, "primaryKey");
        consentString = new b(ConsentState.class, "consentString");
        wpDataProtectionString = new b(ConsentState.class, "wpDataProtectionString");
        // The lookup casts the result of FlowManager.g to ConsentState_Table, so that call must
        // yield this adapter for ConsentState to reach its dateConverter.
        decisionDate = new c(ConsentState.class, "decisionDate", true, new c.a() {
            @Override
            public h getTypeConverter(Class<?> clazz) {
                return ConsentState_Table.getDateConverter((ConsentState_Table) FlowManager.g(clazz));
            }
        });
        isOutdatedOnBackend = new b(ConsentState.class, "isOutdatedOnBackend");
        // Unlike the two date properties, syncState gets no converter lookup; the enum conversion
        // is done by hand in the binders and in loadFromCursor.
        syncState = new d(ConsentState.class, "syncState");
        syncedAt = new c(ConsentState.class, "syncedAt", true, new c.a() {
            @Override
            public h getTypeConverter(Class<?> clazz) {
                return ConsentState_Table.getDateConverter((ConsentState_Table) FlowManager.g(clazz));
            }
        });
        // The order must match the INSERT and UPDATE column lists, from primaryKey through
        // syncedAt.
        a[] propertyArray =
                {primaryKey, consentString, wpDataProtectionString, decisionDate, isOutdatedOnBackend, syncState, syncedAt};
        ALL_COLUMN_PROPERTIES = propertyArray;
    }

    /**
     * Lets the static date-property lookups reach an adapter instance's dateConverter.
     */
    static com.microsoft.clarity.bo.f getDateConverter(ConsentState_Table adapter) {
        return adapter.dateConverter;
    }
}
