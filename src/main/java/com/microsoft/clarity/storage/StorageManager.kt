/*
 * Declares storage discovery, space queries and recursive file operations over paths. Free space
 * defaults to bytes, while total space needs an explicit unit; StorageManagerImpl implements all
 * of them.
 */
package com.microsoft.clarity.storage

import com.microsoft.clarity.storagemodel.StorageLocation
import com.microsoft.clarity.storagemodel.StorageUnit
import java.io.File

interface StorageManager {

    fun getStorages(): Set<StorageLocation>

    fun getTotalSpace(dir: String, sizeUnit: StorageUnit): Long

    fun getFreeSpace(dir: String, sizeUnit: StorageUnit = StorageUnit.B): Long

    fun getInternalStorage(): StorageLocation

    fun listFiles(path: String): List<File>

    fun deleteDirectory(path: String): Boolean

    fun deleteFile(path: String): Boolean

    fun getDirectorySize(file: File): Long
}
