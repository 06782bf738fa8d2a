/*
 * Resolves and creates the app's cache folders and moves the audio caches between storage roots.
 * The two audio folders live under a given storage path, or under appPrefs.storagePath when none
 * is given. The video, network-diagnostic and user-log folders always live under the app's
 * internal files directory. Each getter creates its folder if it is missing before returning it,
 * and space checks and deletion go through StorageManager.
 */
package com.microsoft.clarity.storage

import android.content.Context
import com.microsoft.clarity.prefs.AppPrefs
import com.microsoft.clarity.storagemodel.StorageUnit
import java.io.File

/**
 * Manages application cache directories for audio, video, logs, and diagnostics.
 * Provides methods to create, access, and check available storage in these directories.
 * Supports migration between storage paths and cleanup of legacy caches.
 */
class AppCacheDirectories(
    private val context: Context,
    private val appPrefs: AppPrefs,
    private val storagesManager: StorageManager
) : CacheDirectories {

    /**
     * Legacy implementation, don't use Exoplayer Cache to cache audios.
     */
    override fun audioLegacyCacheDir(storagePath: String?): File =
        File(storagePath ?: appPrefs.storagePath, AUDIO_LEGACY_CACHE_DIR).apply {
            // The result of mkdirs is ignored, so a folder that could not be created is still
            // returned.
            if (exists().not()) {
                mkdirs()
            }
        }

    /**
     * A null storagePath means the path currently saved in appPrefs, the same as for the legacy
     * folder.
     */
    override fun audioExoCacheDir(storagePath: String?) =
        File(storagePath ?: appPrefs.storagePath, AUDIO_EXO_CACHE_DIR).apply {
            if (exists().not()) {
                mkdirs()
            }
        }

    override fun getVideoCacheDir() = File(context.applicationContext.filesDir, VIDEO_CACHE_DIR).apply {
        if (exists().not()) {
            mkdirs()
        }
    }

    override fun getNetworkDiagnosticCacheDir() = File(context.applicationContext.filesDir, NETWORK_DIAGNOSTIC_DIR).apply {
        if (exists().not()) {
            mkdirs()
        }
    }

    override fun getUserLogsCacheDir() = File(context.applicationContext.filesDir, USER_LOGS_CACHE_DIR).apply {
        if (exists().not()) {
            mkdirs()
        }
    }

    /**
     * Free space comes back in whole MB and must exceed 5. With StorageManagerImpl's integer
     * division, 5.9 MB truncates to 5 and returns false.
     */
    override fun hasFreeExternalSpace(): Boolean = storagesManager.getFreeSpace(appPrefs.storagePath, StorageUnit.MB) > 5L

    /**
     * Compares the combined size of both current audio folders with the target's free space less a
     * 10 MB reserve. For example, 200 MB free leaves 190 MB, so up to 190 MB of audio fits.
     * Resolving the folders creates them if they are missing.
     */
    override fun hasEnoughFreeSpace(storagePath: String): Boolean {
        val audioLegacyCacheDirSize = storagesManager.getDirectorySize(audioLegacyCacheDir())
        val audioExoCacheDirSize = storagesManager.getDirectorySize(audioExoCacheDir())
        val storageFreeSpace = storagesManager.getFreeSpace(storagePath)
        val freeSpaceOffset = storageFreeSpace - 10 * StorageUnit.MB.inBytes() // keep 10 MB in reserve
        return audioLegacyCacheDirSize + audioExoCacheDirSize <= freeSpaceOffset
    }

    /**
     * Copies each audio folder into the folder of the same name under storagePath, overwriting
     * clashes, then deletes the source. Sources are resolved from appPrefs.storagePath, so this
     * must run before that preference is switched. A failed copy throws before the delete runs,
     * which keeps the source.
     */
    override fun migrateCache(storagePath: String) {
        val audioLegacyTarget = audioLegacyCacheDir(storagePath)
        val audioLegacySource = audioLegacyCacheDir()
        audioLegacySource.copyRecursively(audioLegacyTarget, overwrite = true)
        audioLegacySource.deleteRecursively()

        val audioExoTarget = audioExoCacheDir(storagePath)
        val audioExoSource = audioExoCacheDir()
        audioExoSource.copyRecursively(audioExoTarget, overwrite = true)
        audioExoSource.deleteRecursively()
    }

    /**
     * Removes the legacy folder under the current storage path through StorageManager.
     */
    override fun deleteLegacyAudioCache() {
        val audioLegacyCacheDir = audioLegacyCacheDir()
        if (audioLegacyCacheDir.exists()) {
            storagesManager.deleteDirectory(audioLegacyCacheDir.absolutePath)
        }
    }

    private companion object {
        const val AUDIO_LEGACY_CACHE_DIR = "audio_cache"
        const val AUDIO_EXO_CACHE_DIR = "audio_cache_exo"
        const val VIDEO_CACHE_DIR = "video_cache"
        const val NETWORK_DIAGNOSTIC_DIR = "network_diagnostic_cache"
        const val USER_LOGS_CACHE_DIR = "user_logs_cache"
    }
}
