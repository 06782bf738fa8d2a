package com.microsoft.clarity.gp

/** Unchecked casts of the injection code. */
object d {
    /** Returns [instance] as the type the caller expects. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> a(instance: Any): T = instance as T
}
