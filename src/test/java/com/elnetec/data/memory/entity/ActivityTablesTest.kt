/*
 * Checks the tables for user activity. Favourites and play progress carry a sync state that marks
 * rows still to be sent. Playback times are stored per session start, and recent searches and
 * expirable JSON are kept under a string key. Each test initialises the database first; rows are
 * written through FlowManager adapters and read back with queries or by loading a fresh instance
 * by key.
 */
package com.elnetec.data.memory.entity

import com.elnetec.data.memory.entity.enums.SyncState
import com.raizlabs.android.dbflow.config.FlowManager
import com.raizlabs.android.dbflow.kotlinextensions.eq
import com.raizlabs.android.dbflow.kotlinextensions.from
import com.raizlabs.android.dbflow.kotlinextensions.list
import com.raizlabs.android.dbflow.kotlinextensions.select
import com.raizlabs.android.dbflow.kotlinextensions.where
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class ActivityTablesTest {

    @Before
    fun setUp() = Database.init(RuntimeEnvironment.getApplication())

    @Test
    fun favouritesAreQueriedBySyncStateAndRemoved() {
        val favourites = FlowManager.h(Favourite::class.java)
        // a1 is given no sync state, and the last query shows it is stored as SYNCED; a2 is marked
        // UNSYNCED_UPDATED, so only a2 counts as needing to be sent.
        favourites.saveAll(listOf(Favourite("a1", Date(1_000L)), Favourite("a2", Date(2_000L), SyncState.UNSYNCED_UPDATED)))
        val unsynced = (select from Favourite::class where (Favourite_Table.syncState eq SyncState.UNSYNCED_UPDATED)).list
        assertEquals(listOf("a2"), unsynced.map { it.productId })

        // After a2 is marked synced, given a sync time and saved again, no row in the
        // UNSYNCED_UPDATED state is left.
        unsynced.single().apply { syncState = SyncState.SYNCED; syncedAt = Date(3_000L) }
        favourites.saveAll(unsynced)
        assertFalse((select from Favourite::class where (Favourite_Table.syncState eq SyncState.UNSYNCED_UPDATED))
            .h(FlowManager.getWritableDatabaseForTable(Favourite::class.java)))

        // Deleting a2 leaves a1, the one row in the SYNCED state.
        favourites.deleteAll(unsynced)
        assertEquals(listOf("a1"), (select from Favourite::class where (Favourite_Table.syncState eq SyncState.SYNCED)).list.map { it.productId })
    }

    @Test
    fun anUnknownStoredSyncStateLoadsAsSynced() {
        FlowManager.h(PlayProgress::class.java).save(PlayProgress("a1", 5_000, 10, SyncState.UNSYNCED_UPDATED))
        // Writes a sync state that SyncState does not define, going straight through SQL so the
        // adapter cannot refuse it; use closes the statement.
        FlowManager.getWritableDatabaseForTable(PlayProgress::class.java)
            .compileStatement("UPDATE `PlayProgress` SET `syncState`='PENDING'").use { it.executeUpdateDelete() }

        val progress = PlayProgress("a1")
        FlowManager.h(PlayProgress::class.java).load(progress)
        assertEquals(5_000, progress.overallProgressInMs)
        assertEquals(10, progress.overallProgressPercent)
        // The unknown value reads back as SYNCED, while the progress columns come back intact.
        assertEquals(SyncState.SYNCED, progress.syncState)
    }

    @Test
    fun playbackTimesAreKeptPerSessionStart() {
        val times = FlowManager.h(PlaybackTime::class.java)
        times.save(PlaybackTime("a1", 0, 60, "v1", isUnfinished = true, isOfflinePlayback = true, createdAtInMs = 1_000L))
        times.save(PlaybackTime("a1", 60, 90, "v1", licenseChannel = "ONE_OFF"))
        // This save has the same audiobook and the same start, 60, as the one before, and it
        // replaces that row, so two rows remain rather than three.
        times.save(PlaybackTime("a1", 60, 120, "v1", licenseChannel = "ONE_OFF"))

        val sessions = (select from PlaybackTime::class where (PlaybackTime_Table.audiobookId eq "a1")).list.sortedBy { it.startedAtInS }
        // Each duration is the third value minus the start: 60 − 0 = 60 for the first row and 120
        // − 60 = 60 for the replacing one; the replaced 90 − 60 = 30 is gone.
        assertEquals(listOf(60, 60), sessions.map { it.durationInS })
        // Only the first session was saved as unfinished, so a query on that column finds one row.
        assertTrue(sessions[0].isUnfinished)
        assertEquals(true, sessions[0].isOfflinePlayback)
        assertEquals(1_000L, sessions[0].createdAtInMs)
        assertEquals("ONE_OFF", sessions[1].licenseChannel)
        assertEquals(1, (select from PlaybackTime::class where (PlaybackTime_Table.unfinished eq true)).list.size)

        // Deleting one session by its instance leaves the other.
        times.delete(sessions[0])
        assertEquals(1, (select from PlaybackTime::class where (PlaybackTime_Table.audiobookId eq "a1")).list.size)
    }

    @Test
    fun recentSearchesAndExpirableJsonAreKeptByKey() {
        // The search text is the key: a RecentSearch built from "dune" alone loads the stored
        // image list and date.
        FlowManager.h(RecentSearch::class.java).save(RecentSearch("dune", arrayOf("a.png", "b.png"), Date(1_000L)))
        val search = RecentSearch("dune")
        FlowManager.h(RecentSearch::class.java).load(search)
        assertArrayEquals(arrayOf("a.png", "b.png"), search.imageUrls)
        assertEquals(Date(1_000L), search.createdAt)

        // The first save has no expiry; saving again under the same key updates that row with the
        // expiry and the new JSON.
        val json = ExpirableJson("screen:home", null, "{}")
        FlowManager.h(ExpirableJson::class.java).save(json)
        json.expireAtInMs = 9_000L
        json.json = "{\"a\":1}"
        FlowManager.h(ExpirableJson::class.java).save(json)
        val stored = ExpirableJson("screen:home")
        FlowManager.h(ExpirableJson::class.java).load(stored)
        assertEquals(9_000L, stored.expireAtInMs)
        assertEquals("{\"a\":1}", stored.json)

        FlowManager.h(ExpirableJson::class.java).delete(json)
        // After the delete, no row with the key remains.
        assertNull((select from ExpirableJson::class where (ExpirableJson_Table.key eq "screen:home")).p())
    }
}
