/*
 * Maps the Attachment entity to the `Attachment` SQLite table for DBFlow. It declares one column
 * property per table column and the SQL for create, insert, update and delete. It also binds model
 * fields to statement slots and ContentValues, and reads them back from a cursor. Dates are stored
 * as INTEGER through a converter fetched from the database definition at construction. The
 * audiobook relation is stored only as its id. Every insert, save, update, load and delete also
 * passes the model's id to the model cache.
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

public final class Attachment_Table extends f<Attachment>
{
    /**
     * Primary Key Conditions
     */
    @Override
    public final m getPrimaryConditionClause(Attachment model) {
        // The clause is built from the `id` column alone, matching PRIMARY KEY(`id`) and the WHERE
        // `id`=? of the update and delete queries.
        m clause = m.q();
        clause.o(Attachment_Table.id.c(model.getId()));
        return clause;
    }

    /**
     * Holds the database name for the column
     */
    public final static b<String> title = new b<>(Attachment.class, "title");

    /**
     * Holds the database name for the column
     */
    public final static b<String> description = new b<>(Attachment.class, "description");

    /**
     * Holds the database name for the column
     */
    public final static b<String> imageUrl = new b<>(Attachment.class, "imageUrl");

    /**
     * Holds the database name for the column
     */
    public final static b<String> buttonText = new b<>(Attachment.class, "buttonText");

    /**
     * Holds the database name for the column
     */
    public final static b<String> buttonUrl = new b<>(Attachment.class, "buttonUrl");

    /**
     * Holds the database name for the column
     */
    public final static b<String> button2Text = new b<>(Attachment.class, "button2Text");

    /**
     * Holds the database name for the column
     */
    public final static b<String> button2Url = new b<>(Attachment.class, "button2Url");

    /**
     * Holds the database name for the column
     */
    public final static b<Integer> startsAtInMs = new b<>(Attachment.class, "startsAtInMs");

    /**
     * Holds the database name for the column
     */
    public final static b<Integer> stopsAtInMs = new b<>(Attachment.class, "stopsAtInMs");

    /**
     * Holds the database name for the column
     */
    public final static c<Long, Date> expiresAt = new c<Long,Date>(Attachment.class, "expiresAt", true, new c.a() {
        // The converter is read from the result of FlowManager.g cast to Attachment_Table, so this
        // static column uses the dateConverter of the table instance rather than holding its own;
        // a result of any other type fails the cast.
        @Override
        public com.microsoft.clarity.bo.h getTypeConverter(Class<?> table) {
            return getDateTypeConverter((Attachment_Table) FlowManager.g(table));
        }
    });

    /**
     * Holds the database name for the column
     */
    public final static b<String> fkAudiobook_id = new b<>(Attachment.class, "fkAudiobook_id");

    /**
     * Holds the database name for the column
     */
    public final static b<String> id = new b<>(Attachment.class, "id");

    /**
     * Holds the database name for the column
     */
    public final static c<Long, Date> storedAt = new c<Long,Date>(Attachment.class, "storedAt", true, new c.a() {
        // Same lookup as for expiresAt, so both date columns share one converter.
        @Override
        public com.microsoft.clarity.bo.h getTypeConverter(Class<?> table) {
            return getDateTypeConverter((Attachment_Table) FlowManager.g(table));
        }
    });

    /**
     * Holds the database name for the column
     */
    public final static b<String> linkSelf = new b<>(Attachment.class, "linkSelf");

    /**
     * Used to retrieve the column name for a specific variable reference.
     */
    public final static a[] ALL_COLUMN_PROPERTIES = new a[]{title, description, imageUrl, buttonText, buttonUrl, button2Text, button2Url, startsAtInMs, stopsAtInMs, expiresAt, fkAudiobook_id, id, storedAt, linkSelf};

    /**
     * Set once in the constructor from the database definition's converter for Date, and used for
     * expiresAt and storedAt in both directions.
     */
    private final com.microsoft.clarity.bo.f dateConverter;

    public Attachment_Table(com.microsoft.clarity.ao.c databaseDefinition, com.microsoft.clarity.ao.b holderDefinition) {
        super(holderDefinition);
        dateConverter = (com.microsoft.clarity.bo.f)databaseDefinition.getTypeConverterForClass(Date.class);
    }

    static com.microsoft.clarity.bo.f getDateTypeConverter(Attachment_Table tableClass) {
        return tableClass.dateConverter;
    }

    @Override
    public final Class<Attachment> getModelClass() {
        return Attachment.class;
    }

    @Override
    public final String getTableName() {
        return "`Attachment`";
    }

    @Override
    public final a[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    /**
     * The name passed through com.microsoft.clarity.fo.c.o is matched against backtick-quoted
     * column names. Any name not in the list, such as one from another table, throws
     * IllegalArgumentException rather than returning null.
     */
    @Override
    public final b getProperty(String columnName) {
        columnName = com.microsoft.clarity.fo.c.o(columnName);
        switch (columnName) {
            case "`title`": return title;
            case "`description`": return description;
            case "`imageUrl`": return imageUrl;
            case "`buttonText`": return buttonText;
            case "`buttonUrl`": return buttonUrl;
            case "`button2Text`": return button2Text;
            case "`button2Url`": return button2Url;
            case "`startsAtInMs`": return startsAtInMs;
            case "`stopsAtInMs`": return stopsAtInMs;
            case "`expiresAt`": return expiresAt;
            case "`fkAudiobook_id`": return fkAudiobook_id;
            case "`id`": return id;
            case "`storedAt`": return storedAt;
            case "`linkSelf`": return linkSelf;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }



    /**
     * Columns are looked up by name. description, imageUrl, id and linkSelf are read with an
     * empty-string second argument, matching the empty strings the write paths store for null. The
     * two millisecond columns are read with a null Integer instead.
     */
    @Override
    public final void loadFromCursor(j cursor, Attachment model) {
        
        model.setTitle(cursor.x0("title"));
        
        model.setDescription(cursor.N0("description", ""));
        
        model.setImageUrl(cursor.N0("imageUrl", ""));
        
        model.setButtonText(cursor.x0("buttonText"));
        
        model.setButtonUrl(cursor.x0("buttonUrl"));
        
        model.setButton2Text(cursor.x0("button2Text"));
        
        model.setButton2Url(cursor.x0("button2Url"));
        
        model.setStartsAtInMs(cursor.B("startsAtInMs", (Integer) null));
        
        model.setStopsAtInMs(cursor.B("stopsAtInMs", (Integer) null));
        
        // When the column is missing or NULL, the converter is still called with null, so
        // expiresAt is always overwritten with whatever the converter returns for null.
        int index_expiresAt = cursor.getColumnIndex("expiresAt");
        if(index_expiresAt != -1 && !cursor.isNull(index_expiresAt)) {
            model.setExpiresAt(dateConverter.getModelValue(Long.valueOf(cursor.getLong(index_expiresAt))));
        } else {
            model.setExpiresAt(dateConverter.getModelValue((Long) null));
        }
        
        // Only a placeholder Audiobook holding the id is attached; no other audiobook fields are
        // loaded here. A missing or NULL column clears the relation.
        int index_fkAudiobook_id = cursor.getColumnIndex("fkAudiobook_id");
        if(index_fkAudiobook_id != -1 && !cursor.isNull(index_fkAudiobook_id)) {
            model.setFkAudiobook(new Audiobook());
            model.getFkAudiobook().setId(cursor.getString(index_fkAudiobook_id));
        } else {
            model.setFkAudiobook(null);
        }
        
        model.setId(cursor.N0("id", ""));
        
        // Unlike expiresAt, there is no else branch, so a missing or NULL storedAt leaves the
        // model's current value as it was.
        int index_storedAt = cursor.getColumnIndex("storedAt");
        if(index_storedAt != -1 && !cursor.isNull(index_storedAt)) {
            model.setStoredAt(dateConverter.getModelValue(Long.valueOf(cursor.getLong(index_storedAt))));
        }
        
        model.setLinkSelf(cursor.N0("linkSelf", ""));
    }

    /**
     * The single parameter is the WHERE `id`=? of getDeleteStatementQuery. A null id is bound as
     * "", the same value insert stores for a null id, so that row can still be deleted.
     */
    @Override
    public final void bindToDeleteStatement(com.microsoft.clarity.no.g statement, Attachment model) {
        if (model.getId() != null) {
            statement.j(1, model.getId());
        } else {
        	statement.j(1, "");
        }
    }

    /**
     * Slots start+1 to start+14 follow the column order of getCompiledStatementQuery; with start
     * 0, title goes to 1 and linkSelf to 14. Null description, imageUrl, id and linkSelf become
     * "", while the other text columns are passed on as they are.
     */
    @Override
    public final void bindToInsertStatement(com.microsoft.clarity.no.g statement, Attachment model, int start) {
        statement.d(start + 1, model.getTitle());
        if (model.getDescription() != null) {
            statement.j(start + 2, model.getDescription());
        } else {
        	statement.j(start + 2, "");
        }
        if (model.getImageUrl() != null) {
            statement.j(start + 3, model.getImageUrl());
        } else {
        	statement.j(start + 3, "");
        }
        statement.d(start + 4, model.getButtonText());
        statement.d(start + 5, model.getButtonUrl());
        statement.d(start + 6, model.getButton2Text());
        statement.d(start + 7, model.getButton2Url());
        statement.b(start + 8, model.getStartsAtInMs());
        statement.b(start + 9, model.getStopsAtInMs());
        // The converter only sees non-null dates; a null date goes straight to the slot as null.
        statement.b(start + 10, model.getExpiresAt() != null ? dateConverter.getDBValue(model.getExpiresAt()) : null);
        // Only the related audiobook's id is stored. A null relation goes to statement.o instead
        // of an id value.
        if (model.getFkAudiobook() != null) {
            statement.d(start + 11, model.getFkAudiobook().getId());
        } else {
            statement.o(start + 11);
        }
        if (model.getId() != null) {
            statement.j(start + 12, model.getId());
        } else {
        	statement.j(start + 12, "");
        }
        statement.b(start + 13, model.getStoredAt() != null ? dateConverter.getDBValue(model.getStoredAt()) : null);
        if (model.getLinkSelf() != null) {
            statement.j(start + 14, model.getLinkSelf());
        } else {
        	statement.j(start + 14, "");
        }
    }

    /**
     * Keys are backtick-quoted column names, and the null-to-"" rules match the statement path so
     * both insert routes store the same values.
     */
    @Override
    public final void bindToInsertValues(ContentValues values, Attachment model) {
        values.put("`title`", model.getTitle());
        values.put("`description`", model.getDescription() != null ? model.getDescription() : "");
        values.put("`imageUrl`", model.getImageUrl() != null ? model.getImageUrl() : "");
        values.put("`buttonText`", model.getButtonText());
        values.put("`buttonUrl`", model.getButtonUrl());
        values.put("`button2Text`", model.getButton2Text());
        values.put("`button2Url`", model.getButton2Url());
        values.put("`startsAtInMs`", model.getStartsAtInMs());
        values.put("`stopsAtInMs`", model.getStopsAtInMs());
        values.put("`expiresAt`", model.getExpiresAt() != null ? dateConverter.getDBValue(model.getExpiresAt()) : null);
        if (model.getFkAudiobook() != null) {
            values.put("`fkAudiobook_id`", model.getFkAudiobook().getId());
        } else {
            values.putNull("`fkAudiobook_id`");
        }
        values.put("`id`", model.getId() != null ? model.getId() : "");
        values.put("`storedAt`", model.getStoredAt() != null ? dateConverter.getDBValue(model.getStoredAt()) : null);
        values.put("`linkSelf`", model.getLinkSelf() != null ? model.getLinkSelf() : "");
    }

    /**
     * Slots 1 to 14 repeat the insert order with start 0, and slot 15 binds the id again for WHERE
     * `id`=?. For a model with a null id, both 12 and 15 get "", so the row stored under "" is the
     * one updated.
     */
    @Override
    public final void bindToUpdateStatement(com.microsoft.clarity.no.g statement, Attachment model) {
        statement.d(1, model.getTitle());
        if (model.getDescription() != null) {
            statement.j(2, model.getDescription());
        } else {
        	statement.j(2, "");
        }
        if (model.getImageUrl() != null) {
            statement.j(3, model.getImageUrl());
        } else {
        	statement.j(3, "");
        }
        statement.d(4, model.getButtonText());
        statement.d(5, model.getButtonUrl());
        statement.d(6, model.getButton2Text());
        statement.d(7, model.getButton2Url());
        statement.b(8, model.getStartsAtInMs());
        statement.b(9, model.getStopsAtInMs());
        statement.b(10, model.getExpiresAt() != null ? dateConverter.getDBValue(model.getExpiresAt()) : null);
        if (model.getFkAudiobook() != null) {
            statement.d(11, model.getFkAudiobook().getId());
        } else {
            statement.o(11);
        }
        if (model.getId() != null) {
            statement.j(12, model.getId());
        } else {
        	statement.j(12, "");
        }
        statement.b(13, model.getStoredAt() != null ? dateConverter.getDBValue(model.getStoredAt()) : null);
        if (model.getLinkSelf() != null) {
            statement.j(14, model.getLinkSelf());
        } else {
        	statement.j(14, "");
        }
        if (model.getId() != null) {
            statement.j(15, model.getId());
        } else {
        	statement.j(15, "");
        }
    }

    /**
     * The existence check uses the same id-only clause as delete and update, so two models with
     * equal ids count as the same row.
     */
    @Override
    public final boolean exists(Attachment model, i wrapper) {
        return o.b().b(Attachment.class).s(getPrimaryConditionClause(model)).h(wrapper);
    }

    /**
     * The cache is keyed by the single `id` column. The model side and the cursor side both yield
     * that id, so cached and freshly loaded rows match.
     */
    @Override
    public final String[] createCachingColumns() {
        return new String[]{"`id`"};
    }

    @Override
    public final Object getCachingColumnValueFromModel(Attachment model) {
        return model.getId();
    }

    @Override
    public final Object getCachingColumnValueFromCursor(j cursor) {
        return cursor.getString(cursor.getColumnIndex("id"));
    }

    @Override
    public final Object getCachingId(Attachment model) {
        return getCachingColumnValueFromModel(model);
    }

    @Override
    public final boolean cachingEnabled() {
        return true;
    }

    /**
     * The row is read first and only then passed to the cache with its id, so the cache receives
     * the loaded field values.
     */
    @Override
    public final void load(Attachment model, i wrapper) {
        super.load(model, wrapper);
        getModelCache().a(getCachingId(model), model);
    }

    /**
     * The cache call happens before the row delete and does not depend on what super.delete
     * returns.
     */
    @Override
    public final boolean delete(Attachment model) {
        getModelCache().d(getCachingId(model));
        return super.delete(model);
    }

    /**
     * The write runs first and the id is read afterwards, so the cache key is the id the model
     * holds after the insert.
     */
    @Override
    public final long insert(Attachment model) {
        long insert = super.insert(model);
        getModelCache().a(getCachingId(model), model);
        return insert;
    }

    /**
     * Same order as insert: write first, then cache by id, whether save returns true or false.
     */
    @Override
    public final boolean save(Attachment model) {
        boolean save = super.save(model);
        getModelCache().a(getCachingId(model), model);
        return save;
    }

    /**
     * The cache is passed the model even if update reports that no row changed.
     */
    @Override
    public final boolean update(Attachment model) {
        boolean update = super.update(model);
        getModelCache().a(getCachingId(model), model);
        return update;
    }

    /**
     * Same order as the delete without a wrapper: cache first, then the row delete through the
     * given wrapper.
     */
    @Override
    public final boolean delete(Attachment model, i wrapper) {
        getModelCache().d(getCachingId(model));
        return super.delete(model, wrapper);
    }

    /**
     * The wrapper variants of insert, save and update follow the same write-then-cache order as
     * the plain ones.
     */
    @Override
    public final long insert(Attachment model, i wrapper) {
        long insert = super.insert(model, wrapper);
        getModelCache().a(getCachingId(model), model);
        return insert;
    }

    @Override
    public final boolean save(Attachment model, i wrapper) {
        boolean save = super.save(model, wrapper);
        getModelCache().a(getCachingId(model), model);
        return save;
    }

    @Override
    public final boolean update(Attachment model, i wrapper) {
        boolean update = super.update(model, wrapper);
        getModelCache().a(getCachingId(model), model);
        return update;
    }

    @Override
    public final com.microsoft.clarity.jo.h createSingleModelLoader() {
        return new g<>(getModelClass());
    }

    @Override
    public final com.microsoft.clarity.jo.c createListModelLoader() {
        return new com.microsoft.clarity.jo.f<>(getModelClass());
    }

    /**
     * The list saver wraps this adapter's single-model saver, so list saves follow the same
     * binding code per model.
     */
    @Override
    protected com.microsoft.clarity.ko.a<Attachment> createListModelSaver() {
        return new com.microsoft.clarity.ko.a<>(getModelSaver());
    }

    /**
     * The referenced table name comes from FlowManager.m(Audiobook.class) at call time. ON UPDATE
     * and ON DELETE NO ACTION mean changes to an Audiobook row never cascade into Attachment rows.
     */
    @Override
    public final String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `Attachment`(`title` TEXT, `description` TEXT, `imageUrl` TEXT, `buttonText` TEXT, `buttonUrl` TEXT, `button2Text` TEXT, `button2Url` TEXT, `startsAtInMs` INTEGER, `stopsAtInMs` INTEGER, `expiresAt` INTEGER, `fkAudiobook_id` TEXT, `id` TEXT, `storedAt` INTEGER, `linkSelf` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`fkAudiobook_id`) REFERENCES " + FlowManager.m(Audiobook.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // `id` appears in both SET and WHERE, and both are bound from the same getId(), so this
        // statement matches the row by its current id and cannot change the key.
        return "UPDATE `Attachment` SET `title`=?,`description`=?,`imageUrl`=?,`buttonText`=?,`buttonUrl`=?,`button2Text`=?,`button2Url`=?,`startsAtInMs`=?,`stopsAtInMs`=?,`expiresAt`=?,`fkAudiobook_id`=?,`id`=?,`storedAt`=?,`linkSelf`=? WHERE `id`=?";
    }

    @Override
    public final String getCompiledStatementQuery() {
        // Fourteen placeholders, one per column in ALL_COLUMN_PROPERTIES order, filled by
        // bindToInsertStatement from start+1.
        return "INSERT INTO `Attachment`(`title`,`description`,`imageUrl`,`buttonText`,`buttonUrl`,`button2Text`,`button2Url`,`startsAtInMs`,`stopsAtInMs`,`expiresAt`,`fkAudiobook_id`,`id`,`storedAt`,`linkSelf`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `Attachment` WHERE `id`=?";
    }

    @Override
    public final Attachment newInstance() {
        return new Attachment();
    }

    /**
     * Repeats the fkAudiobook handling of loadFromCursor, so reloading a relation yields the same
     * id-only placeholder or null.
     */
    @Override
    public final void reloadRelationships(Attachment model, j cursor) {
        int index_fkAudiobook = cursor.getColumnIndex("fkAudiobook_id");
        if (index_fkAudiobook != -1 && !cursor.isNull(index_fkAudiobook)) {
            model.setFkAudiobook(new Audiobook());
            model.getFkAudiobook().setId(cursor.getString(index_fkAudiobook));
        } else {
            model.setFkAudiobook(null);
        }
    }
}
