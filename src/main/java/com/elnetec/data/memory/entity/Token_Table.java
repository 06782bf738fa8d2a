/*
 * Maps Token objects to a SQLite table named Token with text columns token and refreshId and an
 * integer expiresAt, keyed on token. It supplies the SQL for creating the table and for inserting,
 * updating and deleting a row, binds each model field to its statement position, and rebuilds a
 * model from a cursor row. A date converter taken from subProvider at construction turns expiresAt
 * from Date into its stored long and back. Every insert, save, update and load hands the model to
 * the model cache under its token after the base call, while delete reaches the cache before the
 * base delete.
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

public final class Token_Table extends f<Token>{
    public static final b<String> token = new b<>(Token.class,"token");
    public static final b<String> refreshId = new b<>(Token.class,"refreshId");
    /**
     * Declared with Long and Date type arguments; the callback casts what FlowManager.g returns
     * for the requested class to Token_Table and returns that instance's converter, because the
     * converter is an instance field set in the constructor and this static field has no instance
     * of its own.
     */
    public static final c<Long, Date> expiresAt = new c<>(Token.class, "expiresAt", true, new c.a() {
        @Override
        public h getTypeConverter(Class<?> aClass) {
            return getDateConverter((Token_Table) FlowManager.g(aClass));
        }
    });

    /**
     * The order is token, refreshId, expiresAt, the same order in which the insert and update
     * queries list their columns.
     */
    public static final a[] ALL_COLUMN_PROPERTIES = new a[]{token,refreshId,expiresAt};

    private final com.microsoft.clarity.bo.f dateConverter;

    public Token_Table(com.microsoft.clarity.ao.c subProvider, com.microsoft.clarity.ao.b db) {
        super(db);
        // The converter is looked up for Date.class once per table instance, and every bind and
        // cursor read of expiresAt goes through this field.
        this.dateConverter = (com.microsoft.clarity.bo.f)subProvider.getTypeConverterForClass(Date.class);
    }

    // Lets the static column property reach the table's date converter.
    static com.microsoft.clarity.bo.f getDateConverter(Token_Table table) {
        return table.dateConverter;
    }

    @Override
    public final boolean cachingEnabled() {
        return true;
    }

    @Override
    public final String[] createCachingColumns() {
        // Token is the only caching column, and it is also the primary key in the creation query,
        // so a cached model and its row share one key.
        return new String[]{"`token`"};
    }

    @Override
    public final com.microsoft.clarity.jo.c createListModelLoader() {
        return new com.microsoft.clarity.jo.f<>(this.getModelClass());
    }

    @Override
    public final com.microsoft.clarity.jo.h createSingleModelLoader() {
        return new g<>(this.getModelClass());
    }

    @Override
    public final a[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final Object getCachingColumnValueFromCursor(j cursor) {
        // Reads the token by column name from the current row, which is the same value
        // getCachingColumnValueFromModel returns for a model.
        return cursor.getString(cursor.getColumnIndex("token"));
    }

    @Override
    public final String getCompiledStatementQuery() {
        // Has three placeholders in column order, which bindToInsertStatement fills at start + 1
        // through start + 3.
        return "INSERT INTO `Token`(`token`,`refreshId`,`expiresAt`) VALUES (?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `Token`(`token` TEXT, `refreshId` TEXT, `expiresAt` INTEGER, PRIMARY KEY(`token`))";
    }

    @Override
    public final String getDeleteStatementQuery() {
        // The single placeholder is filled with the token by bindToDeleteStatement.
        return "DELETE FROM `Token` WHERE `token`=?";
    }

    @Override
    public final Class<Token> getModelClass() {
        return Token.class;
    }

    @Override
    public final b getProperty(String columnName) {
        String quotedName = com.microsoft.clarity.fo.c.o(columnName);
        // The cases match only backtick-quoted names, so the switch tests the converted name and
        // not the raw argument; any other name throws IllegalArgumentException.
        switch (quotedName) {
            case "`expiresAt`":
                return expiresAt;


            case "`refreshId`":
                return refreshId;



            case "`token`":
                return token;


            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final String getTableName() {
        return "`Token`";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // Has four placeholders: the three new values, then the token again for the WHERE match,
        // as bindToUpdateStatement binds them.
        return "UPDATE `Token` SET `token`=?,`refreshId`=?,`expiresAt`=? WHERE `token`=?";
    }


    @Override
    public final void bindToDeleteStatement(com.microsoft.clarity.no.g statement, Token model) {
        // A null token is bound as an empty string instead of being left unbound.
        if (model.getToken() != null) {
            statement.j(1, model.getToken());
        } else {
            statement.j(1, "");
        }
    }

    @Override
    public final void bindToInsertStatement(com.microsoft.clarity.no.g statement, Token model, int start) {
        // Positions are offset by start; with start 0, token, refreshId and expiresAt land at 1, 2
        // and 3, matching the insert query.
        if (model.getToken() != null) {
            statement.j(start + 1, model.getToken());
        } else {
            statement.j(start + 1, "");
        }
        if (model.getRefreshId() != null) {
            statement.j(start + 2, model.getRefreshId());
        } else {
            statement.j(start + 2, "");
        }
        // A null expiresAt is passed on as null; otherwise the converter's database value is
        // bound.
        statement.b(start + 3, model.getExpiresAt() != null ? this.dateConverter.getDBValue(model.getExpiresAt()) : null);
    }

    @Override
    public final void bindToInsertValues(ContentValues values, Token model) {
        // The keys are backtick-quoted column names. Null strings become "" as in the statement
        // binders, and a null date stays null.
        values.put("`token`", model.getToken() != null ? model.getToken() : "");
        values.put("`refreshId`", model.getRefreshId() != null ? model.getRefreshId() : "");
        values.put("`expiresAt`", model.getExpiresAt() != null ? this.dateConverter.getDBValue(model.getExpiresAt()) : null);
    }

    @Override
    public final void bindToUpdateStatement(com.microsoft.clarity.no.g statement, Token model) {
        if (model.getToken() != null) {
            statement.j(1, model.getToken());
        } else {
            statement.j(1, "");
        }
        if (model.getRefreshId() != null) {
            statement.j(2, model.getRefreshId());
        } else {
            statement.j(2, "");
        }
        statement.b(3, model.getExpiresAt() != null ? this.dateConverter.getDBValue(model.getExpiresAt()) : null);
        // This is the same token as position 1, so the row is found by the model's current token:
        // if that token has changed, the update matches the row with the new key, not the old one.
        if (model.getToken() != null) {
            statement.j(4, model.getToken());
        } else {
            statement.j(4, "");
        }
    }

    @Override
    protected com.microsoft.clarity.ko.a<Token> createListModelSaver() {
        return new com.microsoft.clarity.ko.a<>(getModelSaver());
    }

    @Override
    public final boolean exists(Token model, i wrapper) {
        // Uses the token condition from getPrimaryConditionClause in a query over Token.class and
        // evaluates it on the supplied wrapper.
        return o.b().b(Token.class).s(getPrimaryConditionClause(model)).h(wrapper);
    }

    @Override
    public final Object getCachingColumnValueFromModel(Token model) {
        return model.getToken();
    }

    @Override
    public final Object getCachingId(Token model) {
        // The caching id and the caching column value are both the token, so cache keys match
        // primary keys.
        return getCachingColumnValueFromModel(model);
    }

    @Override
    public final m getPrimaryConditionClause(Token model) {
        // Holds one condition, built from the token property and the model's token, which is the
        // table's whole primary key.
        m clause = m.q();
        clause.o(token.c(model.getToken()));
        return clause;
    }

    @Override
    public final void load(Token model, i databaseWrapper) {
        // After the base load, the model is handed to the cache under its token.
        super.load(model, databaseWrapper);
        (this.getModelCache()).a(this.getCachingId(model), model);
    }

    @Override
    public final void loadFromCursor(j cursor, Token model) {
        model.setToken(cursor.N0("token", ""));
        model.setRefreshId(cursor.N0("refreshId", ""));
        int index_ = cursor.getColumnIndex("expiresAt");
        // expiresAt is set only when the column is present and not NULL; otherwise the model keeps
        // whatever expiresAt it already held, so a reused instance keeps its old date.
        if (index_ != -1 && !cursor.isNull(index_)) {
            model.setExpiresAt(this.dateConverter.getModelValue(Long.valueOf(cursor.getLong(index_))));
        }
    }

    @Override
    public final Token newInstance() {
        return new Token();
    }

    /**
     * The cache call with the token runs before the base delete, so it runs even when that delete
     * returns false.
     */
    @Override
    public final boolean delete(Token model) {
        (this.getModelCache()).d(this.getCachingId(model));
        return super.delete(model);
    }

    @Override
    public final long insert(Token model) {
        // The cache call comes after the base insert and runs whatever value that insert returns.
        long ret = super.insert(model);
        (this.getModelCache()).a(this.getCachingId(model), model);
        return ret;
    }

    @Override
    public final boolean save(Token model) {
        // The cache call comes after the base save and runs whether the save reports true or
        // false.
        boolean saved = super.save(model);
        (this.getModelCache()).a(this.getCachingId(model), model);
        return saved;
    }

    @Override
    public final boolean update(Token model) {
        boolean updated = super.update(model);
        (this.getModelCache()).a(this.getCachingId(model), model);
        return updated;
    }

    /**
     * In this wrapper overload, too, the cache call runs before the base delete.
     */
    @Override
    public final boolean delete(Token model, i wrapper) {
        (this.getModelCache()).d(this.getCachingId(model));
        return super.delete(model, wrapper);
    }

    @Override
    public final long insert(Token model, i wrapper) {
        // The wrapper overloads keep the same order as the ones without a wrapper: write first,
        // then the cache call.
        long ret = super.insert(model, wrapper);
        (this.getModelCache()).a(this.getCachingId(model), model);
        return ret;
    }

    @Override
    public final boolean save(Token model, i wrapper) {
        boolean saved = super.save(model, wrapper);
        (this.getModelCache()).a(this.getCachingId(model), model);
        return saved;
    }

    @Override
    public final boolean update(Token model, i wrapper) {
        boolean updated = super.update(model, wrapper);
        (this.getModelCache()).a(this.getCachingId(model), model);
        return updated;
    }

}
