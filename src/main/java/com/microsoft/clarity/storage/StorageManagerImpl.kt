/*
 * Answers storage questions using StatFs and java.io.File for the app's storage roots. getStorages
 * merges the internal files directory with the mounted external app directories. The space queries
 * turn block counts into a chosen unit. listFiles, deleteDirectory and getDirectorySize each walk
 * a folder tree by calling themselves on subdirectories.
 */
package com.microsoft.clarity.storage

import android.content.Context
import android.os.Environment.MEDIA_MOUNTED
import android.os.StatFs
import androidx.core.content.ContextCompat.getExternalFilesDirs
import androidx.core.os.EnvironmentCompat.getStorageState
import com.microsoft.clarity.config.AppConfig
import com.microsoft.clarity.storagemodel.StorageLocation
import com.microsoft.clarity.storagemodel.StorageType
import com.microsoft.clarity.storagemodel.StorageUnit
import timber.log.Timber
import java.io.File

/**
 * Implementation of StorageManager to handle file operations and storage info.
 */
class StorageManagerImpl(private val context: Context) : StorageManager {

    /**
     * Total bytes are the block count times the block size, then integer-divided by the unit. The
     * result is truncated, so less than one unit reports 0.
     */
    override fun getTotalSpace(dir: String, sizeUnit: StorageUnit): Long {
        val stat = StatFs(dir)
        val blockSize = stat.blockSizeLong
        val totalBlocks = stat.blockCountLong
        return (totalBlocks * blockSize).div(sizeUnit.inBytes())
    }

    /**
     * mutableSetOf keeps insertion order, so the internal storage stays first, and locations that
     * are equal collapse into one. Free space is logged only in debug builds with a Timber tree
     * planted.
     */
    override fun getStorages(): Set<StorageLocation> {
        val storages: MutableSet<StorageLocation> = mutableSetOf()
        val internalSTorage = getInternalStorage()
        val externalStorages = getExternalStorages()
        storages.add(internalSTorage) // internal first
        storages.addAll(externalStorages) // externals
        if (Timber.treeCount > 0) Timber.d("Found ${storages.size} possible storage directories")
        if (AppConfig.isDebug()) {
            storages.forEachIndexed { index, storage ->
                getFreeSpace(storage.path).also {
                    val absolutePath = storage.file.absolutePath
                    if (Timber.treeCount > 0) Timber.d("Storage[$index]: [absolutePath: $absolutePath] [freeSpace: $it]")
                }
            }
        }
        return storages
    }

    /**
     * Uses availableBlocks, the blocks usable by the app, times the block size, truncated to the
     * unit like getTotalSpace.
     */
    override fun getFreeSpace(dir: String, sizeUnit: StorageUnit): Long {
        val stat = StatFs(dir)
        val blockSize = stat.blockSizeLong
        val freeBlocks = stat.availableBlocksLong
        return (freeBlocks * blockSize).div(sizeUnit.inBytes())
    }

    override fun getInternalStorage(): StorageLocation {
        val type = StorageType.INTERNAL
        val file = context.filesDir
        return StorageLocation(file, type)
    }

    /**
     * getExternalFilesDirs can hold null entries for volumes that are not available, so those are
     * dropped first. Of the rest, only MEDIA_MOUNTED volumes are kept; the others are logged and
     * skipped.
     */
    fun getExternalStorages(): Set<StorageLocation> {
        val externalFilesDirs = getExternalFilesDirs(context, null)
        return externalFilesDirs
            .filterNotNull()
            .mapNotNull { file ->
                if (getStorageState(file) == MEDIA_MOUNTED) StorageLocation(
                    file = file,
                    type = StorageType.EXTERNAL
                )
                else {
                    if (Timber.treeCount > 0) Timber.d("Ignoring unwritable storage ${file.absolutePath}")
                    null
                }
            }.toSet()
    }

    override fun listFiles(path: String): List<File> {
        val dir = File(path)
        val fileList = mutableListOf<File>()
        collectFiles(dir, fileList)
        return fileList
    }

    /**
     * Adds only files, never folders, going depth first. A null listing from a missing folder, a
     * non-directory or an I/O error ends that branch quietly.
     */
    private fun collectFiles(dir: File, fileList: MutableList<File>) {
        if (dir.exists()) {
            val files = dir.listFiles() ?: return
            for (file in files) {
                if (file.isDirectory) {
                    collectFiles(file, fileList)
                } else {
                    fileList.add(file)
                }
            }
        }
    }

    /**
     * Children are deleted first because File.delete fails on a folder that is not empty. Only the
     * result of the final delete is returned, so a child left behind shows up as false. A path
     * that does not exist also returns false.
     */
    override fun deleteDirectory(path: String): Boolean {
        val dir = File(path)
        if (dir.exists()) {
            val files = dir.listFiles() ?: return true
            for (file in files) {
                if (file.isDirectory) {
                    deleteDirectory(file.absolutePath)
                } else {
                    file.delete()
                }
            }
        }
        return dir.delete()
    }

    override fun deleteFile(path: String) = File(path).delete()

    /**
     * Adds up the file lengths recursively. A plain file or a missing path gives 0, because
     * listFiles returns null for both.
     */
    override fun getDirectorySize(file: File): Long {
        var size = 0L
        file.listFiles()?.onEach { fileinfo ->
            size += if (fileinfo.isFile) fileinfo.length()
            else getDirectorySize(fileinfo)
        }
        return size
    }
}
