/*
 * The dependency component implements this to inject pack element layouts.
 */
package com.microsoft.clarity.pg

/** Fills the injected fields of a PackElementLayout. */
interface b {
    fun g(view: com.elnetec.presentation.screen.sku.packelement.PackElementLayout)
}
