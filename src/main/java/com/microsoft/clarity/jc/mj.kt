/*
 * Wraps the optional catalog id for zi's anonymous sign-in; instances come only from of.
 */
package com.microsoft.clarity.jc

/** An anonymous sign-in to [catalogId], or to the catalog the server picks when null. */
class mj private constructor(val catalogId: String?) {
    companion object {
        fun of(catalogId: String?) = mj(catalogId)
    }
}
