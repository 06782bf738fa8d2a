/*
 * Turns error-level log calls into JSON report messages stored in a local "log" table, and
 * report() later drains that table and passes the stored messages to the event queue, one batch
 * per level. Both paths launch on one coroutine scope whose exception handler logs failures
 * instead of letting them escape. log() writes each row on the IO dispatcher. report() reads all
 * rows, deletes them and then enqueues, so rows survive only until the next report() call.
 */
package co.ab180.airbridge.internal

import android.content.ContentValues
import android.util.Log
import co.ab180.airbridge.AirbridgeConfig
import co.ab180.airbridge.internal.network.DeviceInfoFactory
import co.ab180.airbridge.internal.network.EventQueue
import co.ab180.airbridge.internal.network.body.EventPayload
import co.ab180.airbridge.internal.network.model.AppInfo
import co.ab180.airbridge.internal.network.model.ErrorInfo
import co.ab180.airbridge.internal.network.model.LogLevel
import co.ab180.airbridge.internal.network.model.ReportMessage
import co.ab180.airbridge.internal.provider.SessionInfo
import co.ab180.airbridge.internal.provider.UUIDProvider
import co.ab180.airbridge.internal.storage.database.DatabaseHelper
import co.ab180.airbridge.internal.storage.preference.TimestampStore
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import org.koin.java.KoinJavaComponent.inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.UUID

internal class Reporter : Logger.BaseLogger() {
    private val airbridgeConfig: AirbridgeConfig by inject(AirbridgeConfig::class.java)
    private val sessionInfo: SessionInfo by inject(SessionInfo::class.java)
    private val eventQueue: EventQueue by inject(EventQueue::class.java)
    private val uuidProvider: UUIDProvider by inject(UUIDProvider::class.java)
    private val databaseHelper: DatabaseHelper by inject(DatabaseHelper::class.java)
    private val timestampStore: TimestampStore by inject(TimestampStore::class.java)
    private val exceptionHandler = ReporterExceptionHandler()
    /**
     * No dispatcher is given, so launched coroutines run on Dispatchers.Default; the handler
     * receives any exception a launched coroutine does not catch.
     */
    private val scope = CoroutineScope(exceptionHandler)

    // Sends the stored logs grouped by level and clears the table; a failed level is skipped
    fun report() = scope.launch {
        val database = databaseHelper.writableDatabase
        // `use` closes the cursor even on failure; a row with malformed data makes parsing throw
        // and ends the coroutine before any row is deleted.
        database.rawQuery("SELECT * FROM log", null).use {
            val uuids = mutableListOf<String>()
            val levelToDataMap = mutableMapOf<Int, MutableList<JsonElement>>()
            while (it.moveToNext()) {
                val uuid = it.getString(it.getColumnIndexOrThrow("uuid"))
                val level = it.getInt(it.getColumnIndexOrThrow("level"))
                val data = it.getString(it.getColumnIndexOrThrow("data"))
                // Example: rows with levels 6, 6, 7 give {6: [a, b], 7: [c]}, so two enqueue calls
                // follow.
                levelToDataMap.getOrPut(level) { mutableListOf() }.add(JsonParser.parseString(data))
                uuids.add(uuid)
            }
            // Deletion runs before enqueueing, so a level whose enqueue fails loses its rows
            // rather than being retried.
            uuids.forEach { uuid -> database.delete("log", "uuid=?", arrayOf(uuid)) }
            levelToDataMap.forEach { (level, data) ->
                runCatching {
                    // The stored priority is mapped back to a LogLevel, and the whole batch shares
                    // one new timestamp.
                    eventQueue.enqueue(LogLevel.fromPriority(level), EventPayload(System.currentTimeMillis(), data))
                }
            }
        }
    }

    override fun log(priority: Int, tag: String, message: String, t: Throwable?) {
        // Only error-level (6) and higher logs are collected, and only when collection is enabled
        if (!airbridgeConfig.isErrorLogCollectionEnabled || priority < Log.ERROR)
            return

        // The report is built and stored asynchronously, so log() returns at once without touching
        // the database on the caller's thread.
        scope.launch {
            val uuidString = UUID.randomUUID().toString()
            val platform = airbridgeConfig.platform
            // Fixed SDK version string attached to every report.
            val sdkVersion = "M_A_v2.19.6"
            val errorInfoData = ErrorInfo(
                logLevel = LogLevel.fromPriority(priority).value,
                description = message,
                stacktrace = t?.stackTraceToString()
            )
            val appInfoData = AppInfo(sessionInfo.appToken, sessionInfo.sessionId, sessionInfo.appVersion)
            // Device info is gathered at log time, so each stored report carries the identifiers
            // current when the error happened.
            val deviceInfo = DeviceInfoFactory.create(
                sessionInfo = sessionInfo,
                deviceUUID = uuidProvider.getDeviceUUID(),
                storedUuid = uuidProvider.getStoredUuid(),
                gaid = uuidProvider.getGAIDInfo()?.adId,
                limitAdTracking = uuidProvider.getGAIDInfo()?.isLimitAdTrackingEnabled,
                oaid = uuidProvider.getOAIDInfo()?.adId,
                limitOaidTracking = uuidProvider.getOAIDInfo()?.isLimitAdTrackingEnabled,
                isLocationCollectionEnabled = airbridgeConfig.isLocationCollectionEnabled,
                pushToken = timestampStore.getPushToken()
            )
            // The timestamp is taken after the device info is gathered, not when log() was called.
            val reportMessage = ReportMessage(uuidString, sdkVersion, platform, errorInfoData, appInfoData, deviceInfo, System.currentTimeMillis())
            queue(priority, reportMessage)
        }
    }

    /**
     * Returns the row id from insert, which is -1 if the insert fails; log() ignores it.
     */
    private suspend fun queue(level: Int, message: ReportMessage): Long {
        return withContext(Dispatchers.IO) {
            databaseHelper.writableDatabase.insert(
                "log",
                null,
                ContentValues().apply {
                    put("uuid", message.uuid)
                    put("level", level)
                    // The full message is stored as JSON text, which report() parses back into a
                    // JsonElement without rebuilding a ReportMessage.
                    put("data", Gson().toJson(message))
                }
            )
        }
    }
}
