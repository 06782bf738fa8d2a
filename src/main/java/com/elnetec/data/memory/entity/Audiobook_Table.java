/*
 * Maps the Audiobook model to the `Audiobook` SQLite table. It holds one property object per
 * column, the CREATE, INSERT, UPDATE and DELETE SQL, and the code that copies model fields into
 * statement positions or ContentValues and reads cursor rows back into a model. The three Date
 * fields are stored as INTEGER and pass through one date converter taken from the holder in the
 * constructor, so binding and loading depend on construction having finished. Rows are cached by
 * id: loads and writes pass the id and model to the model cache, and deletes remove the id first.
 * Each write or delete of an audiobook then repeats the same operation on its non-null attachments
 * and reviews, using FlowManager.h for Attachment and ProductReview.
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

/**
 * Every column is exposed as a static property built from the model class and the bare column
 * name. The three Date columns use c with a callback that returns this table's date converter.
 */
public final class Audiobook_Table extends f<Audiobook> {
    public static final b<String> name;

    public static final b<String> description;

    public static final b<Float> rating;

    public static final b<Integer> ratingCount;

    public static final b<String> imageUrl;

    public static final b<String> sampleUrl;

    public static final b<Integer> durationInM;

    public static final b<Integer> sampleDurationInM;

    public static final b<String> alert;

    /**
     * publishedAt, externalPublishedAt and storedAt are INTEGER columns in getCreationQuery. They
     * are typed Long to Date and are the only properties that go through the date converter.
     */
    public static final c<Long, Date> publishedAt;

    public static final c<Long, Date> externalPublishedAt;

    public static final b<String> id;

    public static final c<Long, Date> storedAt;

    public static final b<String> linkSelf;

    /**
     * Lists all fourteen columns in the same order as the INSERT column list and the UPDATE SET
     * list. getAllColumnProperties returns this one shared static array itself, so callers must
     * not modify it.
     */
    public static final a[] ALL_COLUMN_PROPERTIES;

    /**
     * Obtained once in the constructor and used for every Date conversion in the bind and load
     * methods. It is also reached from the static column callbacks through getDateConverter.
     */
    private final com.microsoft.clarity.bo.f global_typeConverterDateConverter;

    static {
        name = new b<>(Audiobook.class, "name");
        description = new b<>(Audiobook.class, "description");
        rating = new b<>(Audiobook.class, "rating");
        ratingCount = new b<>(Audiobook.class, "ratingCount");
        imageUrl = new b<>(Audiobook.class, "imageUrl");
        sampleUrl = new b<>(Audiobook.class, "sampleUrl");
        durationInM = new b<>(Audiobook.class, "durationInM");
        sampleDurationInM = new b<>(Audiobook.class, "sampleDurationInM");
        alert = new b<>(Audiobook.class, "alert");
        // The callback casts whatever FlowManager.g gives for modelClass to Audiobook_Table and
        // reads its converter. If that object were of another type, the cast would throw
        // ClassCastException.
        publishedAt = new c<>(Audiobook.class, "publishedAt", true, new c.a() {
            @Override
            public h getTypeConverter(Class<?> modelClass) {
                return Audiobook_Table.getDateConverter((Audiobook_Table) FlowManager.g(modelClass));
            }
        });
        externalPublishedAt = new c<>(Audiobook.class, "externalPublishedAt", true, new c.a() {
            @Override
            public h getTypeConverter(Class<?> modelClass) {
                return Audiobook_Table.getDateConverter((Audiobook_Table) FlowManager.g(modelClass));
            }
        });
        id = new b<>(Audiobook.class, "id");
        storedAt = new c<>(Audiobook.class, "storedAt", true, new c.a() {
            @Override
            public h getTypeConverter(Class<?> modelClass) {
                return Audiobook_Table.getDateConverter((Audiobook_Table) FlowManager.g(modelClass));
            }
        });
        linkSelf = new b<>(Audiobook.class, "linkSelf");
        ALL_COLUMN_PROPERTIES = new a[] { name, description, rating, ratingCount, imageUrl, sampleUrl, durationInM, sampleDurationInM, alert, publishedAt, externalPublishedAt, id, storedAt, linkSelf };
    }

    /**
     * The database goes to the superclass. The holder's converter for Date is cast to
     * com.microsoft.clarity.bo.f, so a holder registering a converter of another type for Date
     * fails here with ClassCastException.
     */
    public Audiobook_Table(com.microsoft.clarity.ao.c holder, com.microsoft.clarity.ao.b database) {
        super(database);
        this.global_typeConverterDateConverter = (com.microsoft.clarity.bo.f) holder.getTypeConverterForClass(Date.class);
    }

    /**
     * Static and package-visible so the anonymous callbacks in the static initializer, which have
     * no table instance of their own, can read an instance's converter.
     */
    static com.microsoft.clarity.bo.f getDateConverter(Audiobook_Table table) {
        return table.global_typeConverterDateConverter;
    }

    /**
     * Caching is on and keyed on the backticked id column, which is also the PRIMARY KEY in
     * getCreationQuery. A row and its model therefore share one cache key.
     */
    @Override
    public final boolean cachingEnabled() {
        return true;
    }

    @Override
    public final String[] createCachingColumns() {
        return new String[] { "`id`" };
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

    /**
     * Reads id by its bare name, without backticks, from the cursor. It must give the same value
     * as getCachingColumnValueFromModel so that a loaded row and an in-memory model resolve to the
     * same cache entry.
     */
    @Override
    public final Object getCachingColumnValueFromCursor(j cursor) {
        return cursor.getString(cursor.getColumnIndex("id"));
    }

    /**
     * Fourteen placeholders in column order. bindToInsertStatement fills them at offset+1 through
     * offset+14.
     */
    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `Audiobook`(`name`,`description`,`rating`,`ratingCount`,`imageUrl`,`sampleUrl`,`durationInM`,`sampleDurationInM`,`alert`,`publishedAt`,`externalPublishedAt`,`id`,`storedAt`,`linkSelf`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    /**
     * id is a TEXT primary key, rating is REAL, the two duration columns and ratingCount are
     * INTEGER, and the three Date columns hold the converter's Long as INTEGER.
     */
    @Override
    public final String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `Audiobook`(`name` TEXT, `description` TEXT, `rating` REAL, `ratingCount` INTEGER, `imageUrl` TEXT, `sampleUrl` TEXT, `durationInM` INTEGER, `sampleDurationInM` INTEGER, `alert` TEXT, `publishedAt` INTEGER, `externalPublishedAt` INTEGER, `id` TEXT, `storedAt` INTEGER, `linkSelf` TEXT, PRIMARY KEY(`id`))";
    }

    /**
     * The single placeholder is filled by bindToDeleteStatement at index 1.
     */
    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `Audiobook` WHERE `id`=?";
    }

    @Override
    public final Class<Audiobook> getModelClass() {
        return Audiobook.class;
    }

    /**
     * The name first goes through com.microsoft.clarity.fo.c.o, and the result is matched against
     * backticked column names. Any name that does not match one of the fourteen throws
     * IllegalArgumentException rather than returning null.
     */
    @Override
    public final b getProperty(String columnName) {
        columnName = com.microsoft.clarity.fo.c.o(columnName);
        switch (columnName) {
            case "`name`":
                return name;
            case "`description`":
                return description;
            case "`rating`":
                return rating;
            case "`ratingCount`":
                return ratingCount;
            case "`imageUrl`":
                return imageUrl;
            case "`sampleUrl`":
                return sampleUrl;
            case "`durationInM`":
                return durationInM;
            case "`sampleDurationInM`":
                return sampleDurationInM;
            case "`alert`":
                return alert;
            case "`publishedAt`":
                return publishedAt;
            case "`externalPublishedAt`":
                return externalPublishedAt;
            case "`id`":
                return id;
            case "`storedAt`":
                return storedAt;
            case "`linkSelf`":
                return linkSelf;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final String getTableName() {
        return "`Audiobook`";
    }

    /**
     * Fifteen placeholders: the fourteen SET values, then id again for the WHERE clause. The row
     * chosen is the one whose id equals the model's current id, which bindToUpdateStatement writes
     * into both positions 12 and 15.
     */
    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `Audiobook` SET `name`=?,`description`=?,`rating`=?,`ratingCount`=?,`imageUrl`=?,`sampleUrl`=?,`durationInM`=?,`sampleDurationInM`=?,`alert`=?,`publishedAt`=?,`externalPublishedAt`=?,`id`=?,`storedAt`=?,`linkSelf`=? WHERE `id`=?";
    }

    /**
     * A null id is bound as an empty string, so a model without an id targets the row whose id is
     * the empty string, the same value the insert binders store for a null id.
     */
    @Override
    public final void bindToDeleteStatement(com.microsoft.clarity.no.g statement, Audiobook audiobook) {
        if (audiobook.getId() != null) {
            statement.j(1, audiobook.getId());
        } else {
            statement.j(1, "");
        } 
    }

    /**
     * The offset lets placeholders start later in the statement. With offset 0, name goes to 1 and
     * linkSelf to 14; with offset 14, they go to 15 and 28. name, description, imageUrl, id and
     * linkSelf are replaced by an empty string when null. sampleUrl and alert are passed as they
     * are.
     */
    @Override
    public final void bindToInsertStatement(com.microsoft.clarity.no.g statement, Audiobook audiobook, int offset) {
        if (audiobook.getName() != null) {
            statement.j(offset + 1, audiobook.getName());
        } else {
            statement.j(offset + 1, "");
        } 
        if (audiobook.getDescription() != null) {
            statement.j(offset + 2, audiobook.getDescription());
        } else {
            statement.j(offset + 2, "");
        } 
        // rating and ratingCount are passed without a null check.
        statement.g(offset + 3, audiobook.getRating());
        statement.b(offset + 4, audiobook.getRatingCount());
        if (audiobook.getImageUrl() != null) {
            statement.j(offset + 5, audiobook.getImageUrl());
        } else {
            statement.j(offset + 5, "");
        } 
        statement.d(offset + 6, audiobook.getSampleUrl());
        statement.l(offset + 7, audiobook.getDurationInM());
        statement.l(offset + 8, audiobook.getSampleDurationInM());
        statement.d(offset + 9, audiobook.getAlert());
        // Reused for all three Date columns. A present Date is converted to a Long; a null Date
        // binds a null Long without calling the converter.
        Long dbValue;
        if (audiobook.getPublishedAt() != null) {
            dbValue = this.global_typeConverterDateConverter.getDBValue(audiobook.getPublishedAt());
        } else {
            dbValue = null;
        } 
        statement.b(offset + 10, dbValue);
        if (audiobook.getExternalPublishedAt() != null) {
            dbValue = this.global_typeConverterDateConverter.getDBValue(audiobook.getExternalPublishedAt());
        } else {
            dbValue = null;
        } 
        statement.b(offset + 11, dbValue);
        if (audiobook.getId() != null) {
            statement.j(offset + 12, audiobook.getId());
        } else {
            statement.j(offset + 12, "");
        } 
        if (audiobook.getStoredAt() != null) {
            dbValue = this.global_typeConverterDateConverter.getDBValue(audiobook.getStoredAt());
        } else {
            dbValue = null;
        } 
        statement.b(offset + 13, dbValue);
        if (audiobook.getLinkSelf() != null) {
            statement.j(offset + 14, audiobook.getLinkSelf());
        } else {
            statement.j(offset + 14, "");
        } 
    }

    /**
     * Fills the same fourteen columns as bindToInsertStatement, keyed by backticked column name
     * instead of position. The same empty-string defaults apply, so a null name is stored as empty
     * text, while null Date values are put as null.
     */
    @Override
    public final void bindToInsertValues(ContentValues values, Audiobook audiobook) {
        String value;
        if (audiobook.getName() != null) {
            value = audiobook.getName();
        } else {
            value = "";
        } 
        values.put("`name`", value);
        if (audiobook.getDescription() != null) {
            value = audiobook.getDescription();
        } else {
            value = "";
        } 
        values.put("`description`", value);
        values.put("`rating`", audiobook.getRating());
        values.put("`ratingCount`", audiobook.getRatingCount());
        if (audiobook.getImageUrl() != null) {
            value = audiobook.getImageUrl();
        } else {
            value = "";
        } 
        values.put("`imageUrl`", value);
        values.put("`sampleUrl`", audiobook.getSampleUrl());
        values.put("`durationInM`", Integer.valueOf(audiobook.getDurationInM()));
        values.put("`sampleDurationInM`", Integer.valueOf(audiobook.getSampleDurationInM()));
        values.put("`alert`", audiobook.getAlert());
        Long dbValue;
        if (audiobook.getPublishedAt() != null) {
            dbValue = this.global_typeConverterDateConverter.getDBValue(audiobook.getPublishedAt());
        } else {
            dbValue = null;
        } 
        values.put("`publishedAt`", dbValue);
        if (audiobook.getExternalPublishedAt() != null) {
            dbValue = this.global_typeConverterDateConverter.getDBValue(audiobook.getExternalPublishedAt());
        } else {
            dbValue = null;
        } 
        values.put("`externalPublishedAt`", dbValue);
        if (audiobook.getId() != null) {
            value = audiobook.getId();
        } else {
            value = "";
        } 
        values.put("`id`", value);
        if (audiobook.getStoredAt() != null) {
            dbValue = this.global_typeConverterDateConverter.getDBValue(audiobook.getStoredAt());
        } else {
            dbValue = null;
        } 
        values.put("`storedAt`", dbValue);
        if (audiobook.getLinkSelf() != null) {
            value = audiobook.getLinkSelf();
        } else {
            value = "";
        } 
        values.put("`linkSelf`", value);
    }

    /**
     * Uses the insert positions with offset fixed at 0, then adds id at position 15 for WHERE
     * `id`=?.
     */
    @Override
    public final void bindToUpdateStatement(com.microsoft.clarity.no.g statement, Audiobook audiobook) {
        if (audiobook.getName() != null) {
            statement.j(1, audiobook.getName());
        } else {
            statement.j(1, "");
        } 
        if (audiobook.getDescription() != null) {
            statement.j(2, audiobook.getDescription());
        } else {
            statement.j(2, "");
        } 
        statement.g(3, audiobook.getRating());
        statement.b(4, audiobook.getRatingCount());
        if (audiobook.getImageUrl() != null) {
            statement.j(5, audiobook.getImageUrl());
        } else {
            statement.j(5, "");
        } 
        statement.d(6, audiobook.getSampleUrl());
        statement.l(7, audiobook.getDurationInM());
        statement.l(8, audiobook.getSampleDurationInM());
        statement.d(9, audiobook.getAlert());
        Long dbValue;
        if (audiobook.getPublishedAt() != null) {
            dbValue = this.global_typeConverterDateConverter.getDBValue(audiobook.getPublishedAt());
        } else {
            dbValue = null;
        } 
        statement.b(10, dbValue);
        if (audiobook.getExternalPublishedAt() != null) {
            dbValue = this.global_typeConverterDateConverter.getDBValue(audiobook.getExternalPublishedAt());
        } else {
            dbValue = null;
        } 
        statement.b(11, dbValue);
        if (audiobook.getId() != null) {
            statement.j(12, audiobook.getId());
        } else {
            statement.j(12, "");
        } 
        if (audiobook.getStoredAt() != null) {
            dbValue = this.global_typeConverterDateConverter.getDBValue(audiobook.getStoredAt());
        } else {
            dbValue = null;
        } 
        statement.b(13, dbValue);
        if (audiobook.getLinkSelf() != null) {
            statement.j(14, audiobook.getLinkSelf());
        } else {
            statement.j(14, "");
        } 
        // The id is bound a second time for the WHERE clause. A null id becomes an empty string
        // here too, matching bindToDeleteStatement.
        if (audiobook.getId() != null) {
            statement.j(15, audiobook.getId());
        } else {
            statement.j(15, "");
        } 
    }

    /**
     * Built around this adapter's getModelSaver(), so list saves go through the same saver as
     * single ones.
     */
    @Override
    protected com.microsoft.clarity.ko.a<Audiobook> createListModelSaver() {
        return new com.microsoft.clarity.ko.a<>(getModelSaver());
    }

    /**
     * The query is on Audiobook with the clause from getPrimaryConditionClause and is evaluated
     * against wrapper. The answer therefore depends only on the model's id.
     */
    @Override
    public final boolean exists(Audiobook audiobook, i wrapper) {
        return o.b().b(Audiobook.class).s(getPrimaryConditionClause(audiobook)).h(wrapper);
    }

    /**
     * Returns the id as it stands, which may be null. This differs from the binders, which write
     * an empty string for a null id.
     */
    @Override
    public final Object getCachingColumnValueFromModel(Audiobook audiobook) {
        return audiobook.getId();
    }

    @Override
    public final Object getCachingId(Audiobook audiobook) {
        return getCachingColumnValueFromModel(audiobook);
    }

    /**
     * Starts from m.q() and adds a single condition built from the id property and the model's id.
     * No other column takes part in identifying the row.
     */
    @Override
    public final m getPrimaryConditionClause(Audiobook audiobook) {
        m clause = m.q();
        clause.o(id.c(audiobook.getId()));
        return clause;
    }

    /**
     * After the superclass load, passes the caching id and the loaded model to the model cache, as
     * insert, save and update do after their writes.
     */
    @Override
    public final void load(Audiobook audiobook, i wrapper) {
        super.load(audiobook, wrapper);
        getModelCache().a(getCachingId(audiobook), audiobook);
    }

    /**
     * name, description, imageUrl, id and linkSelf are read with an empty string as the second
     * argument, the same value the binders write for null. sampleUrl and alert are read without
     * one. rating and ratingCount are read with null as the second argument.
     */
    @Override
    public final void loadFromCursor(j cursor, Audiobook audiobook) {
        audiobook.setName(cursor.N0("name", ""));
        audiobook.setDescription(cursor.N0("description", ""));
        audiobook.setRating(cursor.n("rating", null));
        audiobook.setRatingCount(cursor.B("ratingCount", null));
        audiobook.setImageUrl(cursor.N0("imageUrl", ""));
        audiobook.setSampleUrl(cursor.x0("sampleUrl"));
        audiobook.setDurationInM(cursor.x("durationInM"));
        audiobook.setSampleDurationInM(cursor.x("sampleDurationInM"));
        audiobook.setAlert(cursor.x0("alert"));
        // A missing column (index -1) or a SQL NULL passes null to getModelValue. Otherwise the
        // stored long is boxed and converted back into a Date.
        int index = cursor.getColumnIndex("publishedAt");
        if (index != -1 && !cursor.isNull(index)) {
            audiobook.setPublishedAt(this.global_typeConverterDateConverter.getModelValue(Long.valueOf(cursor.getLong(index))));
        } else {
            audiobook.setPublishedAt(this.global_typeConverterDateConverter.getModelValue(null));
        } 
        index = cursor.getColumnIndex("externalPublishedAt");
        if (index != -1 && !cursor.isNull(index)) {
            audiobook.setExternalPublishedAt(this.global_typeConverterDateConverter.getModelValue(Long.valueOf(cursor.getLong(index))));
        } else {
            audiobook.setExternalPublishedAt(this.global_typeConverterDateConverter.getModelValue(null));
        } 
        audiobook.setId(cursor.N0("id", ""));
        // Unlike the other two Date columns, a missing or NULL storedAt does not call the
        // converter, and the model's existing storedAt is left as it is.
        index = cursor.getColumnIndex("storedAt");
        if (index != -1 && !cursor.isNull(index))
            audiobook.setStoredAt(this.global_typeConverterDateConverter.getModelValue(Long.valueOf(cursor.getLong(index)))); 
        audiobook.setLinkSelf(cursor.N0("linkSelf", ""));
        audiobook.getAttachments();
        audiobook.getReviews();
    }

    @Override
    public final Audiobook newInstance() {
        return new Audiobook();
    }

    /**
     * The cache entry is removed before the row is deleted. Attachments and reviews present on the
     * model are then deleted, and both lists are set to null whether or not the row delete
     * succeeded. The returned flag reflects only the audiobook row.
     */
    @Override
    public final boolean delete(Audiobook audiobook) {
        getModelCache().d(getCachingId(audiobook));
        boolean deleted = super.delete(audiobook);
        if (audiobook.getAttachments() != null)
            FlowManager.h(Attachment.class).deleteAll(audiobook.getAttachments()); 
        audiobook.setAttachments(null);
        if (audiobook.getReviews() != null)
            FlowManager.h(ProductReview.class).deleteAll(audiobook.getReviews()); 
        audiobook.setReviews(null);
        return deleted;
    }

    /**
     * The returned row id covers only the audiobook row. Attachments and reviews are inserted
     * afterwards, each only when its list is non-null, and their results are not returned.
     */
    @Override
    public final long insert(Audiobook audiobook) {
        long rowId = super.insert(audiobook);
        getModelCache().a(getCachingId(audiobook), audiobook);
        if (audiobook.getAttachments() != null)
            FlowManager.h(Attachment.class).insertAll(audiobook.getAttachments()); 
        if (audiobook.getReviews() != null)
            FlowManager.h(ProductReview.class).insertAll(audiobook.getReviews()); 
        return rowId;
    }

    /**
     * After the row is saved and the model is passed to the model cache, non-null attachment and
     * review lists are saved through their own adapters. Only the audiobook's own result is
     * returned.
     */
    @Override
    public final boolean save(Audiobook audiobook) {
        boolean saved = super.save(audiobook);
        getModelCache().a(getCachingId(audiobook), audiobook);
        if (audiobook.getAttachments() != null)
            FlowManager.h(Attachment.class).saveAll(audiobook.getAttachments()); 
        if (audiobook.getReviews() != null)
            FlowManager.h(ProductReview.class).saveAll(audiobook.getReviews()); 
        return saved;
    }

    /**
     * Updates the row, passes the model to the model cache, then updates the non-null attachment
     * and review lists. Unlike delete, the child lists stay on the model.
     */
    @Override
    public final boolean update(Audiobook audiobook) {
        boolean updated = super.update(audiobook);
        getModelCache().a(getCachingId(audiobook), audiobook);
        if (audiobook.getAttachments() != null)
            FlowManager.h(Attachment.class).updateAll(audiobook.getAttachments()); 
        if (audiobook.getReviews() != null)
            FlowManager.h(ProductReview.class).updateAll(audiobook.getReviews()); 
        return updated;
    }

    /**
     * Same order of steps as insert(Audiobook), but the row and both child lists use the given
     * wrapper.
     */
    @Override
    public final long insert(Audiobook audiobook, i wrapper) {
        long rowId = super.insert(audiobook, wrapper);
        getModelCache().a(getCachingId(audiobook), audiobook);
        if (audiobook.getAttachments() != null)
            FlowManager.h(Attachment.class).insertAll(audiobook.getAttachments(), wrapper); 
        if (audiobook.getReviews() != null)
            FlowManager.h(ProductReview.class).insertAll(audiobook.getReviews(), wrapper); 
        return rowId;
    }

    /**
     * Same steps as save(Audiobook), with the wrapper passed to the row save and to both child
     * list saves.
     */
    @Override
    public final boolean save(Audiobook audiobook, i wrapper) {
        boolean saved = super.save(audiobook, wrapper);
        getModelCache().a(getCachingId(audiobook), audiobook);
        if (audiobook.getAttachments() != null)
            FlowManager.h(Attachment.class).saveAll(audiobook.getAttachments(), wrapper); 
        if (audiobook.getReviews() != null)
            FlowManager.h(ProductReview.class).saveAll(audiobook.getReviews(), wrapper); 
        return saved;
    }

    /**
     * Same steps as update(Audiobook), with the wrapper passed to the row update and to both child
     * list updates.
     */
    @Override
    public final boolean update(Audiobook audiobook, i wrapper) {
        boolean updated = super.update(audiobook, wrapper);
        getModelCache().a(getCachingId(audiobook), audiobook);
        if (audiobook.getAttachments() != null)
            FlowManager.h(Attachment.class).updateAll(audiobook.getAttachments(), wrapper); 
        if (audiobook.getReviews() != null)
            FlowManager.h(ProductReview.class).updateAll(audiobook.getReviews(), wrapper); 
        return updated;
    }

    /**
     * Same order as delete(Audiobook): the cache entry is removed first, then the row and child
     * lists are deleted through the wrapper, and both lists are set to null afterwards.
     */
    @Override
    public final boolean delete(Audiobook audiobook, i wrapper) {
        getModelCache().d(getCachingId(audiobook));
        boolean deleted = super.delete(audiobook, wrapper);
        if (audiobook.getAttachments() != null)
            FlowManager.h(Attachment.class).deleteAll(audiobook.getAttachments(), wrapper); 
        audiobook.setAttachments(null);
        if (audiobook.getReviews() != null)
            FlowManager.h(ProductReview.class).deleteAll(audiobook.getReviews(), wrapper); 
        audiobook.setReviews(null);
        return deleted;
    }
}
