/*
 * inBytes gives the factor for each unit: B is 1, and MB is 1,048,576 (1024 × 1024).
 */
package com.microsoft.clarity.storagemodel

/** A unit of storage size. */
enum class StorageUnit(private val bytes: Long) {
    B(1L),
    MB(1024L * 1024L);

    /** The number of bytes in one unit. */
    fun inBytes(): Long = bytes
}
