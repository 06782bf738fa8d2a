/*
 * Debug logging through Timber that costs nothing when no tree is planted.
 */
package com.microsoft.clarity.logging

import timber.log.Timber

/** Logs the message at debug level; the message is built only while a tree is planted. */
inline fun log(message: () -> String) {
    // The function is inline, so the message lambda is inlined into each caller instead of being
    // allocated.
    if (Timber.treeCount > 0) Timber.d(message())
}
