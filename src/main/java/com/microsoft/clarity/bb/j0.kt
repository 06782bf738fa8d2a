/*
 * Holds or drops a partial wake lock on request. The lock is not reference counted, so one release
 * undoes any number of acquires.
 */
package com.microsoft.clarity.bb

import android.content.Context
import android.os.PowerManager

/** Holds a partial wake lock while a service works. */
class j0(context: Context) {

    private val wakeLock = (context.getSystemService(Context.POWER_SERVICE) as PowerManager)
        .newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "elnetec:download").apply { setReferenceCounted(false) }

    /** Acquires the wake lock when [hold], releases it otherwise. */
    fun hold(hold: Boolean) {
        // acquire has no timeout, so the lock stays held until hold(false) is called.
        if (hold) wakeLock.acquire() else if (wakeLock.isHeld) wakeLock.release()
    }
}
