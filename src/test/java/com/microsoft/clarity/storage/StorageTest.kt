/*
 * Checks the storage manager and cache directories from the app component against Robolectric's
 * file system, its shadow external storage state and ShadowStatFs's registered block counts. Files
 * are created with write, and free space is set with free before sizes are asked. The tests cover
 * which volumes are found, how audio caches move to an external one, how free space and the
 * reserve are rounded, and how files are listed, sized and deleted.
 */
package com.microsoft.clarity.storage

import android.os.Environment
import androidx.test.core.app.ApplicationProvider
import com.elnetec.App
import com.elnetec.AppComponent
import com.microsoft.clarity.storagemodel.StorageType
import com.microsoft.clarity.storagemodel.StorageUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowStatFs
import java.io.File

@RunWith(RobolectricTestRunner::class)
class StorageTest {

    private val app = ApplicationProvider.getApplicationContext<App>()
    private val component = app.E0() as AppComponent
    private val storages = component.storageManager
    /**
     * Read once from the component when the test instance is built.
     */
    private val caches = component.cacheDirectories

    /**
     * Creates the parent folders, then writes that many zero bytes, so only the file's length
     * matters.
     */
    private fun File.write(name: String, bytes: Int) = File(this, name).apply { parentFile!!.mkdirs(); writeBytes(ByteArray(bytes)) }

    /** Registers [freeMb] free MB at [path] (blocks of [ShadowStatFs.BLOCK_SIZE] bytes). */
    private fun free(path: String, freeMb: Double) {
        // Blocks are truncated to whole blocks, and the total is twice the free count; for 5.9 MB
        // the manager reports 5 MB free and 11 MB total, 11.8 rounded down.
        val blocks = (freeMb * 1024 * 1024 / ShadowStatFs.BLOCK_SIZE).toInt()
        ShadowStatFs.registerStats(path, blocks * 2, blocks, blocks)
    }

    @Test
    fun audioCachesMoveFromInternalStorageToAMountedExternalOne() {
        val volume = app.getExternalFilesDir(null)!!
        // Before any volume is mounted, only internal storage is found.
        assertEquals(listOf(StorageType.INTERNAL), storages.getStorages().map { it.type })
        ShadowEnvironment.setExternalStorageState(volume, Environment.MEDIA_MOUNTED)
        val found = storages.getStorages().toList()
        // Internal storage stays first, with the mounted external volume after it.
        assertEquals(app.filesDir, found.first().file)
        val external = found.drop(1).single()
        assertEquals(StorageType.EXTERNAL, external.type)
        assertEquals(volume, external.file)

        caches.audioExoCacheDir().write("a/1.bin", 3)
        caches.audioLegacyCacheDir().write("2.bin", 4)
        // Both caches are copied under audio_cache_exo and audio_cache on the external volume,
        // keeping subfolders, and the internal files directory ends with no files.
        caches.migrateCache(external.path)
        assertEquals(3L, File(external.file, "audio_cache_exo/a/1.bin").length())
        assertEquals(4L, File(external.file, "audio_cache/2.bin").length())
        assertEquals(listOf<File>(), storages.listFiles(app.filesDir.absolutePath))
    }

    @Test
    fun freeSpaceIsCountedInWholeMegabytesAndTenAreKeptInReserve() {
        val root = app.filesDir.absolutePath
        free(root, 5.9)
        assertEquals(5L, storages.getFreeSpace(root, StorageUnit.MB))
        assertEquals(11L, storages.getTotalSpace(root, StorageUnit.MB))
        // 5.9 MB is not enough for external free space, while 6.0 MB is.
        assertFalse(caches.hasFreeExternalSpace())
        free(root, 6.0)
        assertTrue(caches.hasFreeExternalSpace())

        caches.audioExoCacheDir().write("1.bin", 1024 * 1024)
        caches.audioLegacyCacheDir().write("2.bin", 1024 * 1024)
        free("/target", 12.0)
        // With 2 MB of audio cache and a 10 MB reserve, 12 MB free at the target is enough; 11.9
        // MB rounds down to 11 and is not.
        assertTrue(caches.hasEnoughFreeSpace("/target"))
        free("/target", 11.9)
        assertFalse(caches.hasEnoughFreeSpace("/target"))
    }

    @Test
    fun filesAreListedSizedAndDeletedAtAnyDepth() {
        val dir = caches.audioLegacyCacheDir()
        dir.write("x/y/1.bin", 5)
        dir.write("2.bin", 7)
        assertEquals(setOf("1.bin", "2.bin"), storages.listFiles(dir.path).map { it.name }.toSet())
        // 5 plus 7 bytes at different depths gives 12; a plain file, not a directory, counts 0.
        assertEquals(12L, storages.getDirectorySize(dir))
        assertEquals(0L, storages.getDirectorySize(File(dir, "2.bin")))
        assertTrue(storages.deleteFile(File(dir, "2.bin").path))
        caches.deleteLegacyAudioCache()
        assertFalse(dir.exists())
        // Once the legacy cache is gone, deleteDirectory returns false and listFiles returns an
        // empty list rather than failing.
        assertFalse(storages.deleteDirectory(dir.path))
        assertEquals(listOf<File>(), storages.listFiles(dir.path))
    }

    @Test
    fun videoLogsAndDiagnosticsStayInInternalFiles() {
        listOf(caches.getVideoCacheDir(), caches.getUserLogsCacheDir(), caches.getNetworkDiagnosticCacheDir()).forEach {
            // Each directory sits directly in the internal files directory and already exists as a
            // directory when it is returned.
            assertEquals(app.filesDir, it.parentFile)
            assertTrue(it.isDirectory)
        }
    }
}
