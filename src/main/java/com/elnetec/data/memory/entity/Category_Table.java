/*
 * Maps Category objects to and from a SQLite table named Category, whose primary key is the text
 * id column. Fixed SQL strings define the table and the insert, update and delete statements, and
 * the bind methods fill their placeholders in that same column order, while loadFromCursor reads a
 * row back into a Category. The ten column properties built in the static block are shared by
 * getProperty and getAllColumnProperties. Caching is on and keyed by id: the insert, save, update
 * and load paths pass the model to the model cache after their base call, and both delete paths
 * hand the id to the cache before theirs.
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

public final class Category_Table extends f<Category> {
    public static final b<String> name;
    public static final b<String> imageUrl;
    public static final b<Integer> count;
    public static final b<String> translationKey;
    public static final b<String> linkParentCategory;
    public static final b<String> linkSubcategoryList;
    public static final b<String> linkProductList;
    public static final b<String> id;
    /**
     * storedAt is the one property typed with both the stored Long and the model's Date, so the
     * static block gives it a converter lookup.
     */
    public static final c<Long, Date> storedAt;
    public static final b<String> linkSelf;
    public static final a[] ALL_COLUMN_PROPERTIES;
    /**
     * Converts between the model's Date and the Long stored in storedAt. It is fetched once per
     * adapter instance, and the static storedAt property reaches it through getDateConverter.
     */
    private final com.microsoft.clarity.bo.f dateConverter;

    public Category_Table(com.microsoft.clarity.ao.c holder, com.microsoft.clarity.ao.b databaseDefinition) {
        super(databaseDefinition);
        // The cast assumes the holder returns a converter of this class for Date; if it returns an
        // object of another class, construction throws ClassCastException.
        this.dateConverter = (com.microsoft.clarity.bo.f) holder.getTypeConverterForClass(Date.class);
    }

    @Override
    public final boolean cachingEnabled() {
        return true;
    }

    @Override
    public final String[] createCachingColumns() {
        // Only the id column feeds the cache key, in step with getCachingColumnValueFromModel and
        // getCachingColumnValueFromCursor.
        return new String[]{"`id`"};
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
        // Gives the cache key for a raw row. It must equal what getCachingColumnValueFromModel
        // returns for the same row once it is loaded, or cache lookups by id will miss.
        return cursor.getString(cursor.getColumnIndex("id"));
    }

    @Override
    public final String getCompiledStatementQuery() {
        // The placeholder order here is the contract for bindToInsertStatement: slot n, plus the
        // caller's start offset, is the nth listed column. For example, id is the eighth column,
        // so it is bound at start + 8.
        return "INSERT INTO `Category`(`name`,`imageUrl`,`count`,`translationKey`,`linkParentCategory`,`linkSubcategoryList`,`linkProductList`,`id`,`storedAt`,`linkSelf`) VALUES (?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // IF NOT EXISTS makes repeated creation calls harmless, and the PRIMARY KEY on id rejects
        // a second row with the same id.
        return "CREATE TABLE IF NOT EXISTS `Category`(`name` TEXT, `imageUrl` TEXT, `count` INTEGER, `translationKey` TEXT, `linkParentCategory` TEXT, `linkSubcategoryList` TEXT, `linkProductList` TEXT, `id` TEXT, `storedAt` INTEGER, `linkSelf` TEXT, PRIMARY KEY(`id`))";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `Category` WHERE `id`=?";
    }

    @Override
    public final Class<Category> getModelClass() {
        return Category.class;
    }

    @Override
    public final b getProperty(String columnName) {
        // The cases below compare against backtick-quoted names, so a column name is accepted only
        // if this conversion yields one of those forms. Any other name, including a column of
        // another table, throws IllegalArgumentException.
        String normalizedName = com.microsoft.clarity.fo.c.o(columnName);
        switch (normalizedName) {
            case "`count`":
                return count;
            case "`linkParentCategory`":
                return linkParentCategory;
            case "`name`":
                return name;
            case "`linkSubcategoryList`":
                return linkSubcategoryList;
            case "`id`":
                return id;
            case "`storedAt`":
                return storedAt;
            case "`translationKey`":
                return translationKey;
            case "`linkSelf`":
                return linkSelf;
            case "`linkProductList`":
                return linkProductList;
            case "`imageUrl`":
                return imageUrl;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final String getTableName() {
        return "`Category`";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // The SET list has ten placeholders and the WHERE clause adds an eleventh.
        // bindToUpdateStatement therefore binds the id twice: at slot 8 as the new value and at
        // slot 11 to find the row.
        return "UPDATE `Category` SET `name`=?,`imageUrl`=?,`count`=?,`translationKey`=?,`linkParentCategory`=?,`linkSubcategoryList`=?,`linkProductList`=?,`id`=?,`storedAt`=?,`linkSelf`=? WHERE `id`=?";
    }

    @Override
    public final void bindToDeleteStatement(com.microsoft.clarity.no.g statement, Category model) {
        // A null id is replaced by an empty string, the same substitution the insert and update
        // binders make, so this targets the row those binders wrote.
        if (model.getId() != null) {
            statement.j(1, model.getId());
        } else {
            statement.j(1, "");
        }

    }

    @Override
    public final void bindToInsertStatement(com.microsoft.clarity.no.g statement, Category model, int start) {
        // The start offset lets this binder fill a statement whose first placeholders are already
        // taken. With start 0, the slots run from 1 to 10 in INSERT column order, e.g. name at 1
        // and linkSelf at 10.
        if (model.getName() != null) {
            statement.j(start + 1, model.getName());
        } else {
            statement.j(start + 1, "");
        }

        // These four text columns are passed through as they are, null included. By contrast,
        // name, linkProductList, id and linkSelf get an empty string in place of null.
        statement.d(start + 2, model.getImageUrl());
        statement.l(start + 3, model.getCount());
        statement.d(start + 4, model.getTranslationKey());
        statement.d(start + 5, model.getLinkParentCategory());
        statement.d(start + 6, model.getLinkSubcategoryList());
        if (model.getLinkProductList() != null) {
            statement.j(start + 7, model.getLinkProductList());
        } else {
            statement.j(start + 7, "");
        }

        if (model.getId() != null) {
            statement.j(start + 8, model.getId());
        } else {
            statement.j(start + 8, "");
        }

        // A null storedAt is bound as null rather than passed to the converter, so the column
        // stays NULL, and loadFromCursor then leaves the model's date untouched.
        statement.b(start + 9, model.getStoredAt() != null ? this.dateConverter.getDBValue(model.getStoredAt()) : null);
        if (model.getLinkSelf() != null) {
            statement.j(start + 10, model.getLinkSelf());
        } else {
            statement.j(start + 10, "");
        }

    }

    @Override
    public final void bindToInsertValues(ContentValues values, Category model) {
        // Follows the same null policy as bindToInsertStatement: the four fallback columns get an
        // empty string, and the others may be null. Keys are the backtick-quoted column names.
        values.put("`name`", model.getName() != null ? model.getName() : "");
        values.put("`imageUrl`", model.getImageUrl());
        values.put("`count`", Integer.valueOf(model.getCount()));
        values.put("`translationKey`", model.getTranslationKey());
        values.put("`linkParentCategory`", model.getLinkParentCategory());
        values.put("`linkSubcategoryList`", model.getLinkSubcategoryList());
        values.put("`linkProductList`", model.getLinkProductList() != null ? model.getLinkProductList() : "");
        values.put("`id`", model.getId() != null ? model.getId() : "");
        values.put("`storedAt`", model.getStoredAt() != null ? this.dateConverter.getDBValue(model.getStoredAt()) : null);
        values.put("`linkSelf`", model.getLinkSelf() != null ? model.getLinkSelf() : "");
    }

    @Override
    public final void bindToUpdateStatement(com.microsoft.clarity.no.g statement, Category model) {
        if (model.getName() != null) {
            statement.j(1, model.getName());
        } else {
            statement.j(1, "");
        }

        statement.d(2, model.getImageUrl());
        statement.l(3, model.getCount());
        statement.d(4, model.getTranslationKey());
        statement.d(5, model.getLinkParentCategory());
        statement.d(6, model.getLinkSubcategoryList());
        if (model.getLinkProductList() != null) {
            statement.j(7, model.getLinkProductList());
        } else {
            statement.j(7, "");
        }

        if (model.getId() != null) {
            statement.j(8, model.getId());
        } else {
            statement.j(8, "");
        }

        statement.b(9, model.getStoredAt() != null ? this.dateConverter.getDBValue(model.getStoredAt()) : null);
        if (model.getLinkSelf() != null) {
            statement.j(10, model.getLinkSelf());
        } else {
            statement.j(10, "");
        }

        // Slot 11 fills WHERE `id`=?. Because slots 8 and 11 both come from getId(), the id column
        // is rewritten with the very value used to find the row.
        if (model.getId() != null) {
            statement.j(11, model.getId());
        } else {
            statement.j(11, "");
        }

    }

    @Override
    protected com.microsoft.clarity.ko.a<Category> createListModelSaver() {
        return new com.microsoft.clarity.ko.a(this.getModelSaver());
    }

    @Override
    public final boolean exists(Category model, i wrapper) {
        // Uses the condition from getPrimaryConditionClause, so existence is decided by id alone.
        return o.b().b(Category.class).s(this.getPrimaryConditionClause(model)).h(wrapper);
    }

    @Override
    public final Object getCachingColumnValueFromModel(Category model) {
        return model.getId();
    }

    @Override
    public final Object getCachingId(Category model) {
        return this.getCachingColumnValueFromModel(model);
    }

    @Override
    public final m getPrimaryConditionClause(Category model) {
        m clause = m.q();
        // Only the id takes part in the condition; the other nine columns are ignored when a row
        // is identified.
        clause.o(id.c(model.getId()));
        return clause;
    }

    @Override
    public final void load(Category model, i database) {
        super.load(model, database);
        // The model enters the cache only after the base load has filled it, so its caching id
        // comes from the loaded row.
        this.getModelCache().a(this.getCachingId(model), model);
    }

    @Override
    public final void loadFromCursor(j cursor, Category model) {
        // Columns written with an empty-string fallback are read through the two-argument call
        // with that same empty string, while the nullable columns use the one-argument call.
        model.setName(cursor.N0("name", ""));
        model.setImageUrl(cursor.x0("imageUrl"));
        model.setCount(cursor.x("count"));
        model.setTranslationKey(cursor.x0("translationKey"));
        model.setLinkParentCategory(cursor.x0("linkParentCategory"));
        model.setLinkSubcategoryList(cursor.x0("linkSubcategoryList"));
        model.setLinkProductList(cursor.N0("linkProductList", ""));
        model.setId(cursor.N0("id", ""));
        int index = cursor.getColumnIndex("storedAt");
        // When the column is absent (index -1) or NULL, setStoredAt is not called, so a reused
        // model keeps the date it already had.
        if (index != -1 && !cursor.isNull(index)) {
            model.setStoredAt(this.dateConverter.getModelValue(cursor.getLong(index)));
        }

        model.setLinkSelf(cursor.N0("linkSelf", ""));
    }

    @Override
    public final Category newInstance() {
        return new Category();
    }

    static {
        name = new b(Category.class, "name");
        imageUrl = new b(Category.class, "imageUrl");
        count = new b(Category.class, "count");
        translationKey = new b(Category.class, "translationKey");
        linkParentCategory = new b(Category.class, "linkParentCategory");
        linkSubcategoryList = new b(Category.class, "linkSubcategoryList");
        linkProductList = new b(Category.class, "linkProductList");
        id = new b(Category.class, "id");
        // The lookup casts the result of FlowManager.g to Category_Table, so that call must yield
        // this adapter for Category for the property to reach its dateConverter.
        storedAt = new c(Category.class, "storedAt", true, new c.a() {
            @Override
            public h getTypeConverter(Class<?> clazz) {
                return Category_Table.getDateConverter((Category_Table) FlowManager.g(clazz));
            }
        });
        linkSelf = new b(Category.class, "linkSelf");
        // The order must match the INSERT and UPDATE column lists, with name first and linkSelf
        // last.
        a[] propertyArray =
                {name, imageUrl, count, translationKey, linkParentCategory, linkSubcategoryList, linkProductList, id, storedAt, linkSelf};
        ALL_COLUMN_PROPERTIES = propertyArray;
    }

    @Override
    public final boolean delete(Category model) {
        // The cache is handed the id before the row is deleted, so that step happens whatever the
        // base delete returns.
        this.getModelCache().d(this.getCachingId(model));
        return super.delete(model);
    }

    @Override
    public final long insert(Category model) {
        long result = super.insert(model);
        // The cache is touched after the base insert, whatever row id the insert returns.
        this.getModelCache().a(this.getCachingId(model), model);
        return result;
    }

    @Override
    public final boolean save(Category model) {
        boolean result = super.save(model);
        this.getModelCache().a(this.getCachingId(model), model);
        return result;
    }

    @Override
    public final boolean update(Category model) {
        boolean result = super.update(model);
        this.getModelCache().a(this.getCachingId(model), model);
        return result;
    }

    @Override
    public final boolean delete(Category model, i database) {
        // The overloads that take a database handle keep the same cache order as those above:
        // before the base call for delete, and after it for insert, save and update.
        this.getModelCache().d(this.getCachingId(model));
        return super.delete(model, database);
    }

    @Override
    public final long insert(Category model, i database) {
        long result = super.insert(model, database);
        this.getModelCache().a(this.getCachingId(model), model);
        return result;
    }

    @Override
    public final boolean save(Category model, i database) {
        boolean result = super.save(model, database);
        this.getModelCache().a(this.getCachingId(model), model);
        return result;
    }

    @Override
    public final boolean update(Category model, i database) {
        boolean result = super.update(model, database);
        this.getModelCache().a(this.getCachingId(model), model);
        return result;
    }

    /**
     * Gives the static storedAt converter lookup access to an adapter instance's dateConverter.
     */
    static com.microsoft.clarity.bo.f getDateConverter(Category_Table adapter) {
        return adapter.dateConverter;
    }
}
