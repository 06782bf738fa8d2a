/*
 * Keeps the value in this delegate instance only and saves nothing, so a new instance starts again
 * from default.
 */
package com.microsoft.clarity.uo

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** A screen state property, [default] until set. */
class d<T>(default: T) : ReadWriteProperty<Any, T> {
    private var value = default

    override fun getValue(thisRef: Any, property: KProperty<*>) = value

    override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
        this.value = value
    }
}
