/*
 * Declares the cache-folder operations that AppCacheDirectories implements. The storage-path
 * parameters default to null, which that implementation treats as the saved storage path.
 */
package com.microsoft.clarity.storage

import java.io.File

interface CacheDirectories {

    fun audioLegacyCacheDir(storagePath: String? = null): File

    fun audioExoCacheDir(storagePath: String? = null): File

    fun getVideoCacheDir(): File

    fun getNetworkDiagnosticCacheDir(): File

    fun getUserLogsCacheDir(): File

    fun hasFreeExternalSpace(): Boolean

    fun hasEnoughFreeSpace(storagePath: String): Boolean

    fun migrateCache(storagePath: String)

    fun deleteLegacyAudioCache()
}
