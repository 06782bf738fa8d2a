/*
 * These tests check the DBFlow tables behind media playback under Robolectric: Dash, AudioFiles
 * with its AudioFile items, Media linking the two, DrmLicense and DownloadedMedia. Each test
 * writes rows with FlowManager.h(...).save. It then loads a fresh instance that carries only the
 * primary key, so every asserted value has to come back from the table. The TOC test goes around
 * the models: it writes the converter's database value for null into both tocItems columns with
 * raw SQL, then loads the rows to see how that text is read back.
 */
package com.elnetec.data.memory.entity

import com.elnetec.data.memory.entity.converters.TocItemArrayConverter
import com.microsoft.clarity.fb.a
import com.microsoft.clarity.fb.d
import com.raizlabs.android.dbflow.config.FlowManager
import com.raizlabs.android.dbflow.kotlinextensions.eq
import com.raizlabs.android.dbflow.kotlinextensions.from
import com.raizlabs.android.dbflow.kotlinextensions.select
import com.raizlabs.android.dbflow.kotlinextensions.where
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class MediaTablesTest {

    /**
     * Runs before every test, so the tables exist before the first save.
     */
    @Before
    fun setUp() = Database.init(RuntimeEnvironment.getApplication())

    @Test
    fun mediaLoadsItsDashAndItsAudioFilesWithTheirItems() {
        // Every column gets a non-default value, so the load below has something to compare. The
        // single widevine entry goes with the isUrlWidevineProtected assertion.
        val dash = Dash(id = "d1", keyId = "key-1", url = "/d1.mpd", protectionSystems = arrayOf("widevine"),
            declaredDurationInMs = 90_000L, tocItems = arrayOf(TocItem("Intro", 5_000L)))
        val files = AudioFiles(id = "f1", sampleDurationInMs = 30_000, tocItems = arrayOf(TocItem("One", 40_000L)))
        // Both tracks name files as their parent. Their durations, 40 000 and 20 000 ms, come back
        // below through a separate AudioFiles instance.
        files.items = listOf(AudioFile("t1", 40_000L, 1_000L, "/s/t1", "/f/t1", files), AudioFile("t2", 20_000L, 500L, "/s/t2", "/f/t2", files))
        // Dash and AudioFiles are stored before the Media rows that point at them, so the load of
        // m1 finds both.
        FlowManager.h(Dash::class.java).save(dash)
        FlowManager.h(AudioFiles::class.java).save(files)
        FlowManager.h(Media::class.java).save(Media(dash, files).apply { id = "m1" })
        // m2 shares files but has no dash. It is kept to show that deleting m1 leaves other rows
        // alone.
        FlowManager.h(Media::class.java).save(Media(audioFiles = files).apply { id = "m2" })

        // Only the key is set; load fills the rest from the m1 row.
        val loaded = Media().apply { id = "m1" }
        FlowManager.h(Media::class.java).load(loaded)
        // assertSame, not assertEquals: the load hands back the very Dash object saved above, not
        // a copy.
        assertSame(dash, loaded.dash)
        assertTrue(loaded.dash!!.isUrlWidevineProtected)
        // One entry for the whole Dash, built by d from a1 and the dash id d1.
        assertEquals(listOf(d("a1", "d1")), loaded.dash!!.getMediaIds("a1"))

        // a fresh AudioFiles reads its items through oneToMany
        val container = AudioFiles(id = "f1")
        // Sorting and then reversing makes the check independent of row order: [20000, 40000]
        // becomes [40000, 20000].
        assertEquals(listOf(40_000, 20_000), container.itemsDurationsInMs.sorted().reversed())
        // There is one entry per track. It is compared as a set because the order in which items
        // come back is not fixed.
        assertEquals(setOf(a("a1", "f1", "t1"), a("a1", "f1", "t2")), container.getMediaIds("a1").toSet())
        // The queried row's toc survived the converter round trip as exactly one item titled One.
        assertEquals("One", (select from AudioFiles::class where (AudioFiles_Table.id eq "f1")).p()!!.tocItems.single().title)

        // Only m1 is removed. The existence check uses a new instance with the same key, and m2
        // must still be there.
        FlowManager.h(Media::class.java).delete(loaded)
        assertFalse(FlowManager.h(Media::class.java).exists(loaded))
        assertTrue(FlowManager.h(Media::class.java).exists(Media().apply { id = "m2" }))
    }

    @Test
    fun aTocStoredAsTheConvertersNullTextLoadsEmpty() {
        // Both rows start with a one-item toc, so the UPDATE below visibly replaces a non-empty
        // value.
        FlowManager.h(Dash::class.java).save(Dash(id = "d1", tocItems = arrayOf(TocItem("Intro", 5_000L))))
        FlowManager.h(AudioFiles::class.java).save(AudioFiles(id = "f1", tocItems = arrayOf(TocItem("One", 40_000L))))
        val db = FlowManager.getWritableDatabaseForTable(Dash::class.java)
        // This is whatever text the converter writes for a null array, computed here rather than
        // spelled out.
        val nullText = TocItemArrayConverter().getDBValue(null)
        // The same raw UPDATE runs on both tables because both name the column tocItems. The
        // backticks quote the identifiers.
        listOf("Dash", "AudioFiles").forEach { table ->
            db.compileStatement("UPDATE `$table` SET `tocItems`=?").use { it.j(1, nullText); it.executeUpdateDelete() }
        }

        // The converter's null text decodes to an empty array, so size is 0 and there is no null
        // to guard against.
        assertEquals(0, Dash(id = "d1").also { FlowManager.h(Dash::class.java).load(it) }.tocItems.size)
        assertEquals(0, AudioFiles(id = "f1").also { FlowManager.h(AudioFiles::class.java).load(it) }.tocItems.size)
    }

    @Test
    fun drmLicencesAndDownloadsAreKeptByKey() {
        // The key set holds a zero, a negative byte and the largest positive byte, so the stored
        // blob has to keep every signed byte exactly.
        val keySetId = byteArrayOf(0, 1, -2, 127)
        FlowManager.h(DrmLicense::class.java).save(DrmLicense("key-1", keySetId))
        // Only the key is given; load supplies offlineLicenseKeySetId.
        val licence = DrmLicense("key-1")
        FlowManager.h(DrmLicense::class.java).load(licence)
        // Arrays compare by identity, so assertArrayEquals is needed to compare their contents.
        assertArrayEquals(keySetId, licence.offlineLicenseKeySetId)

        val download = DownloadedMedia("media://a1/t1", "/storage/a1/t1", 1_000L, Date(5_000L))
        FlowManager.h(DownloadedMedia::class.java).save(download)
        // Saving the same key a second time updates the existing row. The load below sees the new
        // size next to the date from the first save.
        download.sizeInB = 2_000L
        FlowManager.h(DownloadedMedia::class.java).save(download)
        val stored = DownloadedMedia("media://a1/t1")
        FlowManager.h(DownloadedMedia::class.java).load(stored)
        assertEquals(2_000L, stored.sizeInB)
        assertEquals(Date(5_000L), stored.storedAt)

        // Deletion goes through one instance and the existence check through another that shares
        // only the key.
        FlowManager.h(DownloadedMedia::class.java).delete(download)
        assertFalse(FlowManager.h(DownloadedMedia::class.java).exists(stored))
    }
}
