package com.microsoft.clarity.wa

import android.app.ActivityManager
import android.content.Context

/** Tells how much the device can take. */
class a(private val context: Context) {
    /** Whether the device is a high-performance one: not a low-RAM device. */
    fun isHighPerformance(): Boolean = !(context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).isLowRamDevice
}
