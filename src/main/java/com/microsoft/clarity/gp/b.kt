/*
 * Contract of an object that hands out its dependency component, typed as Any.
 */
package com.microsoft.clarity.gp

/**
 * Holds the dependency component of an Android class (Hilt's GeneratedComponentManager): [E0] returns it.
 */
interface b {
    fun E0(): Any
}
