/*
 * Keeps each owner's delegated strings in a Bundle, held in a WeakHashMap keyed by the owner, so
 * the entry goes away once the owner is unreachable. Each property's name is its Bundle key. After
 * recreation the owner must call restore before reading any property, and it calls save from its
 * save-state callback.
 */
package com.microsoft.clarity.uo

import android.os.Bundle
import java.util.WeakHashMap
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Keeps an owner's delegated string properties across recreation: [restore] restores them from the saved state,
 * [save] saves them into it.
 */
object b {
    private const val KEY = "STATE_SAVER"
    private val states = WeakHashMap<Any, Bundle>()

    private fun state(owner: Any) = states.getOrPut(owner) { Bundle() }

    /** A property of [owner] kept in its saved state; empty until set. */
    fun property(owner: Any): ReadWriteProperty<Any, String> = object : ReadWriteProperty<Any, String> {
        // An unset property reads as an empty string, never null.
        override fun getValue(thisRef: Any, property: KProperty<*>) = state(owner).getString(property.name, "")

        override fun setValue(thisRef: Any, property: KProperty<*>, value: String) =
            state(owner).putString(property.name, value)
    }

    /** Restores [owner]'s properties from [savedInstanceState]. */
    fun restore(owner: Any, savedInstanceState: Bundle?) {
        savedInstanceState?.getBundle(KEY)?.let { state(owner).putAll(it) }
    }

    /** Saves [owner]'s properties into [outState]. */
    fun save(owner: Any, outState: Bundle) {
        // Bundle(state) copies the mappings, so properties set later do not change outState.
        outState.putBundle(KEY, Bundle(state(owner)))
    }
}
