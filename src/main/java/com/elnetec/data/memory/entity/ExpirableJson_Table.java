/*
 * Maps ExpirableJson models to the ExpirableJson table, with key as the TEXT primary key,
 * expireAtInMs as INTEGER and json as TEXT. The class supplies the create, insert, update and
 * delete SQL. Its bind methods fill those statements' placeholders in the same column order,
 * writing "" for a null key or json. loadFromCursor reads rows back by column name. Identity is
 * the key throughout: the delete and update WHERE clauses, getPrimaryConditionClause and
 * getCachingId all use it. Insert, save, update and load call the inherited method first and then
 * hand the model to the model cache, while both delete overloads call the cache before deleting.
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

public final class ExpirableJson_Table extends f<ExpirableJson> {
    /**
     * The key is the primary key, the only caching column and the WHERE column of the delete and
     * update queries.
     */
    public static final b<String> key = new b<>(ExpirableJson.class, "key");
    public static final b<Long> expireAtInMs = new b<>(ExpirableJson.class, "expireAtInMs");
    public static final b<String> json = new b<>(ExpirableJson.class, "json");
    /**
     * Listed in the same order as the columns in the creation and insert queries.
     */
    public static final a[] ALL_COLUMN_PROPERTIES = {key, expireAtInMs, json};

    public ExpirableJson_Table(com.microsoft.clarity.ao.b databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final boolean cachingEnabled() {
        return true;
    }

    @Override
    public final String[] createCachingColumns() {
        // Quoted with backticks like the SQL, while getCachingColumnValueFromCursor reads the same
        // column by its bare name.
        return new String[]{"`key`"};
    }

    @Override
    public final c createListModelLoader() {
        return new com.microsoft.clarity.jo.f<>(getModelClass());
    }

    @Override
    public final h createSingleModelLoader() {
        return new g<>(getModelClass());
    }

    @Override
    public final a[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final Object getCachingColumnValueFromCursor(j cursor) {
        return cursor.getString(cursor.getColumnIndex("key"));
    }

    @Override
    public final String getCompiledStatementQuery() {
        // The three placeholders follow the order key, expireAtInMs, json, which
        // bindToInsertStatement and bindToInsertValues must keep.
        return "INSERT INTO `ExpirableJson`(`key`,`expireAtInMs`,`json`) VALUES (?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // The key has no NOT NULL constraint, but every bind method here substitutes "" for a null
        // key.
        return "CREATE TABLE IF NOT EXISTS `ExpirableJson`(`key` TEXT, `expireAtInMs` INTEGER, `json` TEXT, PRIMARY KEY(`key`))";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `ExpirableJson` WHERE `key`=?";
    }

    @Override
    public final Class<ExpirableJson> getModelClass() {
        return ExpirableJson.class;
    }

    @Override
    public final b getProperty(String columnName) {
        // The switch compares the result against backtick-quoted names, and any other name throws
        // IllegalArgumentException rather than returning null.
        String quotedName = com.microsoft.clarity.fo.c.o(columnName);
        switch (quotedName) {
            case "`json`":
                return json;
            case "`expireAtInMs`":
                return expireAtInMs;
            case "`key`":
                return key;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final String getTableName() {
        return "`ExpirableJson`";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // Four placeholders: the three SET values and then the WHERE key. Both key positions come
        // from the same getKey(), so this statement rewrites a row in place and cannot move it to
        // a new key.
        return "UPDATE `ExpirableJson` SET `key`=?,`expireAtInMs`=?,`json`=? WHERE `key`=?";
    }

    @Override
    public final void bindToDeleteStatement(com.microsoft.clarity.no.g statement, ExpirableJson expirableJson) {
        // A null key is bound as "", the same substitution the insert binds make, so a row
        // inserted from a null key is matched by this delete.
        if (expirableJson.getKey() != null) {
            statement.j(1, expirableJson.getKey());
        } else {
            statement.j(1, "");
        }
    }

    @Override
    public final void bindToInsertStatement(com.microsoft.clarity.no.g statement, ExpirableJson expirableJson, int start) {
        // Placeholders start at start + 1, so a caller can put these three values after start earlier
        // parameters. With start = 0 they take positions 1, 2 and 3.
        if (expirableJson.getKey() != null) {
            statement.j(start + 1, expirableJson.getKey());
        } else {
            statement.j(start + 1, "");
        }
        // expireAtInMs gets no "" substitution; the model value goes straight to position start +
        // 2.
        statement.b(start + 2, expirableJson.getExpireAtInMs());
        if (expirableJson.getJson() != null) {
            statement.j(start + 3, expirableJson.getJson());
        } else {
            statement.j(start + 3, "");
        }
    }

    @Override
    public final void bindToInsertValues(ContentValues contentValues, ExpirableJson expirableJson) {
        // The keys carry backticks to match the quoted names in the SQL, and null text becomes ""
        // as in bindToInsertStatement.
        contentValues.put("`key`", expirableJson.getKey() != null ? expirableJson.getKey() : "");
        contentValues.put("`expireAtInMs`", expirableJson.getExpireAtInMs());
        contentValues.put("`json`", expirableJson.getJson() != null ? expirableJson.getJson() : "");
    }

    @Override
    public final void bindToUpdateStatement(com.microsoft.clarity.no.g statement, ExpirableJson expirableJson) {
        if (expirableJson.getKey() != null) {
            statement.j(1, expirableJson.getKey());
        } else {
            statement.j(1, "");
        }
        statement.b(2, expirableJson.getExpireAtInMs());
        if (expirableJson.getJson() != null) {
            statement.j(3, expirableJson.getJson());
        } else {
            statement.j(3, "");
        }
        // the last placeholder is the WHERE key
        if (expirableJson.getKey() != null) {
            statement.j(4, expirableJson.getKey());
        } else {
            statement.j(4, "");
        }
    }

    @Override
    protected com.microsoft.clarity.ko.a<ExpirableJson> createListModelSaver() {
        return new com.microsoft.clarity.ko.a<>(getModelSaver());
    }

    @Override
    public final boolean exists(ExpirableJson expirableJson, i wrapper) {
        // Existence is decided by the clause from getPrimaryConditionClause, which uses the raw
        // key value.
        return o.b().b(ExpirableJson.class).s(getPrimaryConditionClause(expirableJson)).h(wrapper);
    }

    @Override
    public final Object getCachingColumnValueFromModel(ExpirableJson expirableJson) {
        return expirableJson.getKey();
    }

    @Override
    public final Object getCachingId(ExpirableJson expirableJson) {
        // The caching id is the key itself, the column named by createCachingColumns.
        return getCachingColumnValueFromModel(expirableJson);
    }

    @Override
    public final m getPrimaryConditionClause(ExpirableJson expirableJson) {
        m clause = m.q();
        // This uses the raw getKey() value, with no "" substitution.
        clause.o(key.c(expirableJson.getKey()));
        return clause;
    }

    @Override
    public final void load(ExpirableJson expirableJson, i wrapper) {
        super.load(expirableJson, wrapper);
        // The cache gets the model only after the inherited load has filled it.
        getModelCache().a(getCachingId(expirableJson), expirableJson);
    }

    @Override
    public final void loadFromCursor(j cursor, ExpirableJson expirableJson) {
        // Each column is read by its bare name, with "" passed alongside the text columns and a
        // null Long alongside expireAtInMs.
        expirableJson.setKey(cursor.N0("key", ""));
        expirableJson.setExpireAtInMs(cursor.e0("expireAtInMs", (Long) null));
        expirableJson.setJson(cursor.N0("json", ""));
    }

    @Override
    public final ExpirableJson newInstance() {
        return new ExpirableJson();
    }

    @Override
    public final boolean delete(ExpirableJson expirableJson) {
        // The cache call comes first, so it runs even when the inherited delete then returns
        // false.
        getModelCache().d(getCachingId(expirableJson));
        return super.delete(expirableJson);
    }

    @Override
    public final long insert(ExpirableJson expirableJson) {
        // The inherited insert runs first, and its return value is passed back unchanged after the
        // cache call.
        long insert = super.insert(expirableJson);
        getModelCache().a(getCachingId(expirableJson), expirableJson);
        return insert;
    }

    @Override
    public final boolean save(ExpirableJson expirableJson) {
        // Same order as insert: the inherited save runs first, then the cache call.
        boolean save = super.save(expirableJson);
        getModelCache().a(getCachingId(expirableJson), expirableJson);
        return save;
    }

    @Override
    public final boolean update(ExpirableJson expirableJson) {
        // The inherited update runs first, then the cache call.
        boolean update = super.update(expirableJson);
        getModelCache().a(getCachingId(expirableJson), expirableJson);
        return update;
    }

    @Override
    public final boolean delete(ExpirableJson expirableJson, i wrapper) {
        // As in the other delete overload, the cache call runs before the inherited delete with
        // the wrapper.
        getModelCache().d(getCachingId(expirableJson));
        return super.delete(expirableJson, wrapper);
    }

    @Override
    public final long insert(ExpirableJson expirableJson, i wrapper) {
        // These wrapper overloads keep the same order as the overloads without a wrapper.
        long insert = super.insert(expirableJson, wrapper);
        getModelCache().a(getCachingId(expirableJson), expirableJson);
        return insert;
    }

    @Override
    public final boolean save(ExpirableJson expirableJson, i wrapper) {
        boolean save = super.save(expirableJson, wrapper);
        getModelCache().a(getCachingId(expirableJson), expirableJson);
        return save;
    }

    @Override
    public final boolean update(ExpirableJson expirableJson, i wrapper) {
        boolean update = super.update(expirableJson, wrapper);
        getModelCache().a(getCachingId(expirableJson), expirableJson);
        return update;
    }
}
