/*
 * There are only two kinds, so a when over StorageType needs two branches.
 */
package com.microsoft.clarity.storagemodel

/** Where a storage lives: the app's internal files or an external volume. */
enum class StorageType {
    INTERNAL,
    EXTERNAL
}
