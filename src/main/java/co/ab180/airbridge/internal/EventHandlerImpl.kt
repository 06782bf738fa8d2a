/*
 * Stores each tracked event as a JSON row in an SQLite "event" table and drains that table from a
 * background coroutine that sends each row through the event queue and then deletes it. After
 * every insert, trackEvent calls launchFlushJob, which starts a new flush job only when none is
 * active. A flush reads the oldest rows in batches of 100 and spaces sends by a configured
 * interval stored in the timestamp store. It stops once a query returns no rows. Retryable
 * failures relaunch the flush after a growing BackoffPolicy delay, while success or stop resets
 * that delay.
 */
package co.ab180.airbridge.internal

import android.content.ContentValues
import android.database.DatabaseUtils
import co.ab180.airbridge.AirbridgeConfig
import co.ab180.airbridge.internal.event.EventQueue
import co.ab180.airbridge.internal.event.data.EventType
import co.ab180.airbridge.internal.event.model.Event
import co.ab180.airbridge.internal.storage.database.DatabaseHelper
import co.ab180.airbridge.internal.storage.preference.TimestampStore
import co.ab180.airbridge.internal.util.HttpException
import com.google.gson.Gson
import org.koin.java.KoinJavaComponent
import java.io.IOException
import java.net.ConnectException
import java.net.UnknownHostException
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.CancellationException
import javax.net.ssl.SSLPeerUnverifiedException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.math.min
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class EventHandlerImpl : EventTracker {
    private val config: AirbridgeConfig by KoinJavaComponent.inject(AirbridgeConfig::class.java)
    private val eventQueue: EventQueue by KoinJavaComponent.inject(EventQueue::class.java)
    private val databaseHelper: DatabaseHelper by KoinJavaComponent.inject(DatabaseHelper::class.java)
    private val timestampStore: TimestampStore by KoinJavaComponent.inject(TimestampStore::class.java)

    /**
     * Built with the CoroutineExceptionHandler key, so it acts as the scope's exception handler
     * and logs uncaught job failures as warnings.
     */
    private val exceptionHandler = ExceptionHandler(CoroutineExceptionHandler)
    private val scope = CoroutineScope(exceptionHandler)
    private val mutex = Mutex()

    /**
     * Holds the current flush job; launchFlushJob reads it to avoid starting a second run while
     * one is active, and stop cancels it.
     */
    private var transmitJob: Job? = null

    override fun start() {
        launchFlushJob()
    }

    override fun stop() {
        transmitJob?.cancel()
        // Resetting here means the next retryable failure after a restart waits 5 seconds instead
        // of continuing an earlier, longer delay.
        BackoffPolicy.resetBackoff()
    }

    override suspend fun trackEvent(eventType: EventType, event: Event) = withContext(Dispatchers.IO) {
        databaseHelper.writableDatabase.run {
            val id = event.getUuid()
            val timestamp = event.getCreatedAt()
            val body = Gson().toJson(event)

            // A rejected event is dropped and not queued, but a flush is still launched below so
            // the existing rows keep draining.
            if (isBufferFull(body.length)) {
                Logger.warning("Exceeded event buffer size. Last event will be ignored.")
            } else {
                val contentValues = ContentValues().apply {
                    put("uuid", id)
                    put("created_at", timestamp)
                    put("type", eventType.getCode())
                    put("body", body)
                    // The size column holds the JSON string length, and isBufferFull sums this
                    // column against the configured maximum size.
                    put("size", body.length)
                }
                insert("event", null, contentValues)

                val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault())
                val typeName = buildString {
                    append(eventType) //Event type
                    // For UNDEFINED events, the detail name is added in parentheses, such as
                    // "UNDEFINED(name)".
                    if (eventType == EventType.UNDEFINED) {
                        append('(')
                        append(event.getData()?.getDetail()?.getName())
                        append(')')
                    }
                }
                Logger.debug("QUEUED - $typeName [${event.getUuid()}](${body.length} bytes) TRIGGERED AT [${dateFormat.format(Date(timestamp))}]")
            }

            //Launch flush job after scheduling db insert.
            //It queries from db so we can ensure that our query from flush job won't miss this insert.
            launchFlushJob()
        }
    }

    private suspend fun flush() = withContext(Dispatchers.IO) {
        databaseHelper.writableDatabase.run {
            while (true) {
                // The query runs again on every loop because sent rows are deleted, so each batch
                // holds the oldest remaining rows.
                val cursor = rawQuery("SELECT * FROM event ORDER BY created_at LIMIT 100", null)
                val isCursorNotEmpty: Boolean = cursor.use {
                    if (!it.moveToFirst()) {
                        return@use false
                    }

                    do {
                        val uuid = it.getString(it.getColumnIndex("uuid"))
                        val type = it.getInt(it.getColumnIndex("type"))
                        val triggeredAt = it.getLong(it.getColumnIndex("created_at"))
                        val body = it.getString(it.getColumnIndex("body"))
                        val event = Gson().fromJson(body, Event::class.java)

                        var sentAt = System.currentTimeMillis()
                        try {
                            // After stop cancels the job, this throws before the send, so the row
                            // is kept in the table.
                            ensureActive()
                            // May suspend so that sends are spaced out, and its return value
                            // becomes the recorded sentAt.
                            sentAt = grantEventTransmit(sentAt)
                            event.setSentAt(sentAt)
                            eventQueue.transmit(type, event)
                        } catch (e: HttpException) {
                            // A 4xx response is treated as permanent, so the row is logged and
                            // then deleted. Any other status is rethrown, which leaves the row in
                            // place and ends the flush.
                            if (e.getStatusCode() in 400..499) {
                                //Ignore client 4xx errors
                                Logger.debug("IGNORED - ${EventType.fromCode(type)} ($uuid) : ${e.message}")
                            } else {
                                throw e
                            }
                        }

                        // Only rows whose send succeeded or got a 4xx reach this point, so a row
                        // whose send threw stays for a later flush.
                        delete("event", "uuid=?", arrayOf(uuid))

                        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault())
                        Logger.debug("FLUSHED - ${EventType.fromCode(type)} [$uuid] TRIGGERED AT [${dateFormat.format(Date(triggeredAt))}] SENT AT [${dateFormat.format(Date(sentAt))}]")
                    } while (it.moveToNext())

                    return@use true
                }

                if (!isCursorNotEmpty) {
                    break
                }
            }
        }
    }

    private fun launchFlushJob() {
        // A running flush keeps querying until the table is empty, so it also picks up a row that
        // was just inserted.
        if (transmitJob?.isActive == true) {
            return
        }

        transmitJob?.cancel()
        transmitJob = scope.launch {
            try {
                // The lock keeps flush runs from overlapping, for example a relaunched job and an
                // older cancelled one that has not finished yet.
                mutex.withLock {
                    flush()
                }

                //Reset backoff delay on success
                BackoffPolicy.resetBackoff()
            } catch (e: Throwable) {
                // A stopped queue's failed send neither backs off nor logs an error.
                if (!isActive) {
                    // When the job is no longer active, it was cancelled, for example by stop.
                    Logger.debug("Flushing queue job was cancelled")
                } else if (BackoffPolicy.isRetryable(e)) {
                    if (e is SSLPeerUnverifiedException) {
                        Logger.warning(e)
                    }

                    //Increase backoff delay
                    BackoffPolicy.increaseBackoff()
                    // The delay grows by 5 seconds per consecutive failure: 5s, 10s, 15s, and from
                    // the sixth failure on it stays at the 30s cap.
                    delay(BackoffPolicy.getBackoffMillis())

                    // Storing the current time here makes the first send after the backoff wait
                    // another full transmit interval.
                    updateLastTransmitTime()
                    // Clearing the field stops the relaunch's isActive check from seeing this job,
                    // which is still running, and returning early.
                    transmitJob = null
                    launchFlushJob()
                } else {
                    // Failures here are not retried, so the remaining rows wait until the next
                    // trackEvent or start launches a flush.
                    when (e) {
                        is CancellationException -> Logger.debug("Flushing queue job was cancelled")
                        else -> Logger.error(e, "Something went wrong while flushing queue")
                    }
                }
            }
        }
    }

    /**
     * Writes the current time, then returns the value read back from the store.
     */
    private fun updateLastTransmitTime(): Long {
        timestampStore.setLastTransmitTime(System.currentTimeMillis())
        return timestampStore.getLastTransmitTime()
    }

    private suspend fun grantEventTransmit(currentTime: Long): Long {
        val lastTransmitTimestamp = timestampStore.getLastTransmitTime()
        // For example, with an interval of 1000, a last transmit at 4000 and a current time of
        // 4300, the delay is 1000 - 300 = 700 ms. A result of zero or less sends at once.
        val delayInterval = config.getEventTransmitIntervalMillis() - (currentTime - lastTransmitTimestamp)
        if (delayInterval > 0) {
            delay(delayInterval)
        }
        return updateLastTransmitTime()
    }

    private fun isBufferFull(additionalSize: Int): Boolean {
        val database = databaseHelper.readableDatabase
        // The +1 counts the incoming event, so the stored count may reach the maximum but never go
        // past it.
        val countWithAddition = DatabaseUtils.queryNumEntries(database, "event") + 1
        val bodySize = database.rawQuery("SELECT SUM(size) FROM event", null).use {
            // SUM over an empty table still returns one row, holding NULL.
            return@use if (it.moveToFirst()) it.getLong(0) else 0L
        }
        // Exceeding either limit, the row count or the total size, rejects the event.
        return countWithAddition > config.getEventMaximumBufferCount() || bodySize + additionalSize > config.getEventMaximumBufferSize()
    }

    class ExceptionHandler(key: CoroutineContext.Key<*>) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logger.warning(exception, "Unexpected exception emitted in event runner")
        }
    }

    /**
     * This is a single object, so failureCount is shared by every EventHandlerImpl instance.
     */
    private object BackoffPolicy {
        private const val INITIAL_DELAY_MILLIS = 5_000L
        private const val MAX_DELAY_MILLIS = 30_000L

        private var failureCount = 0

        /**
         * The delay grows linearly with failureCount and is capped at MAX_DELAY_MILLIS, and it is
         * zero when there have been no failures.
         */
        fun getBackoffMillis() = min(failureCount * INITIAL_DELAY_MILLIS, MAX_DELAY_MILLIS)

        fun increaseBackoff() {
            failureCount++
        }

        fun resetBackoff() {
            failureCount = 0
        }

        fun isRetryable(throwable: Throwable) = throwable is HttpException || throwable is UnknownHostException || throwable is ConnectException || throwable is IOException
    }
}
