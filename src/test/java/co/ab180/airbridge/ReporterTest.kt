/*
 * Checks that an error logged through the SDK's Logger is stored in the log table of its database.
 * It then checks that the next tracker start sends the error to the server as an error report and
 * empties the table. storedLogs reads that table directly, in read-only mode.
 */
package co.ab180.airbridge

import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import co.ab180.airbridge.internal.Logger
import co.ab180.airbridge.server.AirbridgeServer
import com.elnetec.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The SDK's error logs are stored, then reported at the next start, once. */
@RunWith(RobolectricTestRunner::class)
class ReporterTest {
    @After
    fun tearDown() {
        Airbridge.getTracker().stop()
        AirbridgeServer.stop()
    }

    /** The stored logs; -1 while the SDK has not made its log table yet (it opens its database in the background). */
    private fun storedLogs() = SQLiteDatabase.openDatabase(
        RuntimeEnvironment.getApplication().getDatabasePath("airbridge.db").path, null, SQLiteDatabase.OPEN_READONLY
    ).use { if (DatabaseUtils.longForQuery(it, "select count(*) from sqlite_master where name = 'log'", null) == 0L) -1 else DatabaseUtils.queryNumEntries(it, "log") }

    @Test
    fun errorLogsAreReportedAtTheNextStart() {
        startSdk { setErrorLogCollectionEnabled(true) }
        Logger.error(IllegalStateException("disk full"), "Could not write the queue")
        Logger.warning("only a warning")
        // Expects a single stored row, which is the error; the warning is not stored.
        waitUntil { storedLogs() == 1L }

        // Starting the tracker again is the next start, which sends the stored logs.
        Airbridge.getTracker().start()
        waitUntil { AirbridgeServer.reports.isNotEmpty() && storedLogs() == 0L }
        val (level, report) = AirbridgeServer.reports.single()
        assertEquals("error", level)
        assertEquals("Could not write the queue", report.getAsJsonObject("errorInfo")["description"].asString)
        // The stacktrace begins with the exception's own text, followed by its first frame.
        assertTrue(report.getAsJsonObject("errorInfo")["stacktrace"].asString.startsWith("java.lang.IllegalStateException: disk full\n\tat "))
        // The report carries the app token that startSdk configured.
        assertEquals("test-token", report.getAsJsonObject("appInfo")["appToken"].asString)
    }
}
