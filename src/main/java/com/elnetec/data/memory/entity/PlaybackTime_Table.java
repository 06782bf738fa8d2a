/*
 * Maps PlaybackTime objects to and from a PlaybackTime SQLite table whose primary key is the pair
 * audiobookId and startedAtInS. The static column constants name each column, and getProperty
 * turns a column name string back into one of them. The constructor takes a Date converter and a
 * Boolean converter from the database holder. The bind methods fill parameter slots in the same
 * column order as the SQL text that the query methods return, and loadFromCursor reads a row back
 * into a model made by newInstance.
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
import com.microsoft.clarity.lo.f;
import com.microsoft.clarity.no.g;
import com.microsoft.clarity.no.i;
import com.microsoft.clarity.no.j;
import com.raizlabs.android.dbflow.config.FlowManager;

import java.util.Date;

/**
 * Model adapter for {@link PlaybackTime}.
 */
public final class PlaybackTime_Table extends f<PlaybackTime> {
    /**
     * This is the first half of the composite key. Every write puts the empty string in place of a
     * null id.
     */
    public static final b<String> audiobookId = new b<>(PlaybackTime.class, "audiobookId");

    /**
     * This is the second key column. Together with audiobookId it picks the row in the update
     * query, the delete query and exists.
     */
    public static final b<Integer> startedAtInS = new b<>(PlaybackTime.class, "startedAtInS");

    public static final b<Integer> stoppedAtInS = new b<>(PlaybackTime.class, "stoppedAtInS");

    public static final b<String> mediaVersion = new b<>(PlaybackTime.class, "mediaVersion");

    /**
     * This column is written as 1 or 0 directly, not through the Boolean converter that
     * isFinishedWithoutPause and isOfflinePlayback use.
     */
    public static final b<Boolean> unfinished = new b<>(PlaybackTime.class, "unfinished");

    /**
     * The anonymous callback runs in a static context, so it can't read the instance converter
     * field. Instead it casts the object returned by FlowManager.g for the model class to this
     * class and reads its Boolean converter. Any other type there would throw ClassCastException.
     */
    public static final c<Integer, Boolean> isFinishedWithoutPause = new c<>(PlaybackTime.class, "isFinishedWithoutPause", true,
        new c.a() {
            @Override
            public h getTypeConverter(Class<?> modelClass) {
                PlaybackTime_Table adapter = (PlaybackTime_Table) FlowManager.g(modelClass);
                return adapter.global_typeConverterBooleanConverter;
            }
        });

    public static final b<Integer> listeningTimeInMs = new b<>(PlaybackTime.class, "listeningTimeInMs");

    /**
     * This column gets its converter the same way isFinishedWithoutPause does.
     */
    public static final c<Integer, Boolean> isOfflinePlayback = new c<>(PlaybackTime.class, "isOfflinePlayback", true,
        new c.a() {
            @Override
            public h getTypeConverter(Class<?> modelClass) {
                PlaybackTime_Table adapter = (PlaybackTime_Table) FlowManager.g(modelClass);
                return adapter.global_typeConverterBooleanConverter;
            }
        });

    public static final b<String> licenseChannel = new b<>(PlaybackTime.class, "licenseChannel");

    /**
     * The column is named createdAt, but the model side uses getCreatedAtInMs and
     * setCreatedAtInMs.
     */
    public static final b<Long> createdAt = new b<>(PlaybackTime.class, "createdAt");

    /**
     * The column stores the enum constant's name as text. Reordering SyncState constants leaves
     * stored rows readable, but a renamed constant makes loadFromCursor fall back to SYNCED.
     */
    public static final d<String, SyncState> syncState = new d<>(PlaybackTime.class, "syncState");

    /**
     * The model side is a Date and the column holds an integer. The Date converter is found
     * through the same cast as the Boolean columns.
     */
    public static final c<Long, Date> syncedAt = new c<>(PlaybackTime.class, "syncedAt", true,
        new c.a() {
            @Override
            public h getTypeConverter(Class<?> modelClass) {
                PlaybackTime_Table adapter = (PlaybackTime_Table) FlowManager.g(modelClass);
                return adapter.global_typeConverterDateConverter;
            }
        });

    /**
     * The order here matches the column order in the CREATE, INSERT and UPDATE text.
     * getAllColumnProperties returns this same array.
     */
    public static final a[] ALL_COLUMN_PROPERTIES = {audiobookId, startedAtInS, stoppedAtInS, mediaVersion, unfinished, isFinishedWithoutPause, listeningTimeInMs, isOfflinePlayback, licenseChannel, createdAt, syncState, syncedAt};

    /**
     * This field is assigned once in the constructor. The bind methods, loadFromCursor and the
     * syncedAt callback all read it.
     */
    private final com.microsoft.clarity.bo.f global_typeConverterDateConverter;

    /**
     * This converter is shared by isFinishedWithoutPause and isOfflinePlayback on every write and
     * read path.
     */
    private final com.microsoft.clarity.bo.c global_typeConverterBooleanConverter;

    public PlaybackTime_Table(com.microsoft.clarity.ao.c databaseHolder, com.microsoft.clarity.ao.b databaseDefinition) {
        super(databaseDefinition);
        // Both casts require the holder to return converters of exactly these types for Date and
        // Boolean. Otherwise construction fails with ClassCastException.
        global_typeConverterDateConverter = (com.microsoft.clarity.bo.f) databaseHolder.getTypeConverterForClass(Date.class);
        global_typeConverterBooleanConverter = (com.microsoft.clarity.bo.c) databaseHolder.getTypeConverterForClass(Boolean.class);
    }

    @Override
    public final a[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final b getProperty(String columnName) {
        // The name passes through this call before matching, and every case label is
        // backtick-quoted. A lookup only succeeds when the call yields the quoted form; for
        // example, a result of `syncState` returns the syncState constant.
        columnName = com.microsoft.clarity.fo.c.o(columnName);
        switch (columnName) {
            case "`isOfflinePlayback`": {
                return isOfflinePlayback;
            }
            case "`isFinishedWithoutPause`": {
                return isFinishedWithoutPause;
            }
            case "`listeningTimeInMs`": {
                return listeningTimeInMs;
            }
            case "`audiobookId`": {
                return audiobookId;
            }
            case "`syncedAt`": {
                return syncedAt;
            }
            case "`stoppedAtInS`": {
                return stoppedAtInS;
            }
            case "`startedAtInS`": {
                return startedAtInS;
            }
            case "`licenseChannel`": {
                return licenseChannel;
            }
            case "`unfinished`": {
                return unfinished;
            }
            case "`createdAt`": {
                return createdAt;
            }
            case "`syncState`": {
                return syncState;
            }
            case "`mediaVersion`": {
                return mediaVersion;
            }
            default:
                // Any name outside the twelve columns ends here, so callers never get null back.
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final String getTableName() {
        return "`PlaybackTime`";
    }

    @Override
    public final String getCreationQuery() {
        // The composite key lets one book have many rows, each with a different start second.
        // Thanks to IF NOT EXISTS, running this again leaves an existing table as it is.
        return "CREATE TABLE IF NOT EXISTS `PlaybackTime`(`audiobookId` TEXT, `startedAtInS` INTEGER, `stoppedAtInS` INTEGER, `mediaVersion` TEXT, `unfinished` INTEGER, `isFinishedWithoutPause` INTEGER, `listeningTimeInMs` INTEGER, `isOfflinePlayback` INTEGER, `licenseChannel` TEXT, `createdAt` INTEGER, `syncState` TEXT, `syncedAt` INTEGER, PRIMARY KEY(`audiobookId`, `startedAtInS`))";
    }

    @Override
    public final void bindToInsertStatement(g statement, PlaybackTime model, int start) {
        // Slots are shifted by start. With start 0 the values fill positions 1 to 12 of the INSERT
        // query, in its column order.
        if (model.getAudiobookId() != null) {
            statement.j(start + 1, model.getAudiobookId());
        } else {
            // A null id or mediaVersion becomes the empty string, while licenseChannel and
            // syncState are passed through and may stay null.
            statement.j(start + 1, "");
        }
        statement.l(start + 2, model.getStartedAtInS());
        statement.l(start + 3, model.getStoppedAtInS());
        if (model.getMediaVersion() != null) {
            statement.j(start + 4, model.getMediaVersion());
        } else {
            statement.j(start + 4, "");
        }
        // true is stored as 1 and false as 0.
        statement.l(start + 5, model.isUnfinished() ? 1L : 0L);
        // A null Boolean skips the converter and is passed on as null.
        statement.b(start + 6, model.isFinishedWithoutPause() != null ? global_typeConverterBooleanConverter.getDBValue(model.isFinishedWithoutPause()) : null);
        statement.b(start + 7, model.getListeningTimeInMs());
        statement.b(start + 8, model.isOfflinePlayback() != null ? global_typeConverterBooleanConverter.getDBValue(model.isOfflinePlayback()) : null);
        statement.d(start + 9, model.getLicenseChannel());
        statement.b(start + 10, model.getCreatedAtInMs());
        statement.d(start + 11, model.getSyncState() != null ? model.getSyncState().name() : null);
        statement.b(start + 12, model.getSyncedAt() != null ? global_typeConverterDateConverter.getDBValue(model.getSyncedAt()) : null);
    }

    @Override
    public final void bindToInsertValues(ContentValues values, PlaybackTime model) {
        // Uses the same null rules and converters as the statement binding, but addresses each
        // value by its backtick-quoted column name instead of a position.
        values.put("`audiobookId`", model.getAudiobookId() != null ? model.getAudiobookId() : "");
        values.put("`startedAtInS`", model.getStartedAtInS());
        values.put("`stoppedAtInS`", model.getStoppedAtInS());
        values.put("`mediaVersion`", model.getMediaVersion() != null ? model.getMediaVersion() : "");
        values.put("`unfinished`", model.isUnfinished() ? 1 : 0);
        values.put("`isFinishedWithoutPause`", model.isFinishedWithoutPause() != null ? global_typeConverterBooleanConverter.getDBValue(model.isFinishedWithoutPause()) : null);
        values.put("`listeningTimeInMs`", model.getListeningTimeInMs());
        values.put("`isOfflinePlayback`", model.isOfflinePlayback() != null ? global_typeConverterBooleanConverter.getDBValue(model.isOfflinePlayback()) : null);
        values.put("`licenseChannel`", model.getLicenseChannel());
        values.put("`createdAt`", model.getCreatedAtInMs());
        values.put("`syncState`", model.getSyncState() != null ? model.getSyncState().name() : null);
        values.put("`syncedAt`", model.getSyncedAt() != null ? global_typeConverterDateConverter.getDBValue(model.getSyncedAt()) : null);
    }

    @Override
    public final void bindToUpdateStatement(g statement, PlaybackTime model) {
        // Positions 1 to 12 fill the SET list and positions 13 and 14 fill the WHERE clause. The
        // key columns are therefore rewritten with the same values that locate the row.
        if (model.getAudiobookId() != null) {
            statement.j(1, model.getAudiobookId());
        } else {
            statement.j(1, "");
        }
        statement.l(2, model.getStartedAtInS());
        statement.l(3, model.getStoppedAtInS());
        if (model.getMediaVersion() != null) {
            statement.j(4, model.getMediaVersion());
        } else {
            statement.j(4, "");
        }
        statement.l(5, model.isUnfinished() ? 1L : 0L);
        statement.b(6, model.isFinishedWithoutPause() != null ? global_typeConverterBooleanConverter.getDBValue(model.isFinishedWithoutPause()) : null);
        statement.b(7, model.getListeningTimeInMs());
        statement.b(8, model.isOfflinePlayback() != null ? global_typeConverterBooleanConverter.getDBValue(model.isOfflinePlayback()) : null);
        statement.d(9, model.getLicenseChannel());
        statement.b(10, model.getCreatedAtInMs());
        statement.d(11, model.getSyncState() != null ? model.getSyncState().name() : null);
        statement.b(12, model.getSyncedAt() != null ? global_typeConverterDateConverter.getDBValue(model.getSyncedAt()) : null);
        // The key is bound a second time for the WHERE clause, using the same null-to-empty rule.
        // A model with a null id therefore targets the row stored with an empty id.
        if (model.getAudiobookId() != null) {
            statement.j(13, model.getAudiobookId());
        } else {
            statement.j(13, "");
        }
        statement.l(14, model.getStartedAtInS());
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `PlaybackTime`(`audiobookId`,`startedAtInS`,`stoppedAtInS`,`mediaVersion`,`unfinished`,`isFinishedWithoutPause`,`listeningTimeInMs`,`isOfflinePlayback`,`licenseChannel`,`createdAt`,`syncState`,`syncedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `PlaybackTime` SET `audiobookId`=?,`startedAtInS`=?,`stoppedAtInS`=?,`mediaVersion`=?,`unfinished`=?,`isFinishedWithoutPause`=?,`listeningTimeInMs`=?,`isOfflinePlayback`=?,`licenseChannel`=?,`createdAt`=?,`syncState`=?,`syncedAt`=? WHERE `audiobookId`=? AND `startedAtInS`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `PlaybackTime` WHERE `audiobookId`=? AND `startedAtInS`=?";
    }

    @Override
    public final void bindToDeleteStatement(g statement, PlaybackTime model) {
        // Only the two key columns are bound, in the order of the WHERE clause in
        // getDeleteStatementQuery.
        if (model.getAudiobookId() != null) {
            statement.j(1, model.getAudiobookId());
        } else {
            statement.j(1, "");
        }
        statement.l(2, model.getStartedAtInS());
    }

    @Override
    public final Class<PlaybackTime> getModelClass() {
        return PlaybackTime.class;
    }

    @Override
    public final m getPrimaryConditionClause(PlaybackTime model) {
        // exists uses the condition built here from the model's two key values to look up its row.
        m clause = m.q();
        clause.o(audiobookId.c(model.getAudiobookId()));
        clause.o(startedAtInS.c(model.getStartedAtInS()));
        return clause;
    }

    @Override
    public final void loadFromCursor(j cursor, PlaybackTime model) {
        // These reads pass the empty string as the second argument, the same value the writes
        // store in place of a null id or mediaVersion.
        model.setAudiobookId(cursor.N0("audiobookId", ""));
        model.setStartedAtInS(cursor.x("startedAtInS"));
        model.setStoppedAtInS(cursor.x("stoppedAtInS"));
        model.setMediaVersion(cursor.N0("mediaVersion", ""));
        // getColumnIndex returns -1 when the cursor lacks the column. That case is handled like a
        // SQL NULL, and unfinished becomes false.
        int index_unfinished = cursor.getColumnIndex("unfinished");
        if (index_unfinished != -1 && !cursor.isNull(index_unfinished)) {
            model.setUnfinished(cursor.c(index_unfinished));
        } else {
            model.setUnfinished(false);
        }
        int index_isFinishedWithoutPause = cursor.getColumnIndex("isFinishedWithoutPause");
        if (index_isFinishedWithoutPause != -1 && !cursor.isNull(index_isFinishedWithoutPause)) {
            // A missing or NULL value still goes through the converter as null, so the model gets
            // whatever the converter returns for null.
            model.setFinishedWithoutPause(global_typeConverterBooleanConverter.getModelValue(cursor.getInt(index_isFinishedWithoutPause)));
        } else {
            model.setFinishedWithoutPause(global_typeConverterBooleanConverter.getModelValue(null));
        }
        model.setListeningTimeInMs(cursor.B("listeningTimeInMs", null));
        int index_isOfflinePlayback = cursor.getColumnIndex("isOfflinePlayback");
        if (index_isOfflinePlayback != -1 && !cursor.isNull(index_isOfflinePlayback)) {
            model.setOfflinePlayback(global_typeConverterBooleanConverter.getModelValue(cursor.getInt(index_isOfflinePlayback)));
        } else {
            model.setOfflinePlayback(global_typeConverterBooleanConverter.getModelValue(null));
        }
        model.setLicenseChannel(cursor.x0("licenseChannel"));
        model.setCreatedAtInMs(cursor.e0("createdAt", null));
        // If this column is missing or null, the setter is not called and the model keeps whatever
        // syncState it already had. An unknown stored name sets it to SYNCED.
        int index_syncState = cursor.getColumnIndex("syncState");
        if (index_syncState != -1 && !cursor.isNull(index_syncState)) {
            try {
                // valueOf matches the exact constant name, case included. A stored lowercase form
                // of a constant name would not match and would end in the catch below.
                model.setSyncState(SyncState.valueOf(cursor.getString(index_syncState)));
            } catch (IllegalArgumentException e) {
                model.setSyncState(SyncState.SYNCED);
            }
        }
        int index_syncedAt = cursor.getColumnIndex("syncedAt");
        if (index_syncedAt != -1 && !cursor.isNull(index_syncedAt)) {
            // The stored long goes back through the Date converter. A missing column is treated
            // like NULL and handed to the converter as null.
            model.setSyncedAt(global_typeConverterDateConverter.getModelValue(cursor.getLong(index_syncedAt)));
        } else {
            model.setSyncedAt(global_typeConverterDateConverter.getModelValue(null));
        }
    }

    @Override
    public final boolean exists(PlaybackTime model, i wrapper) {
        // The lookup is limited to PlaybackTime and filtered by the key condition from
        // getPrimaryConditionClause, with the given wrapper passed to the final call.
        return o.b().b(PlaybackTime.class).s(getPrimaryConditionClause(model)).h(wrapper);
    }

    @Override
    public final PlaybackTime newInstance() {
        // Returns an empty model for loadFromCursor to fill. Anything the load skips, such as
        // syncState when the column is NULL, keeps the value the constructor gave it.
        return new PlaybackTime();
    }
}
