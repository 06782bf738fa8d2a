/*
 * Timing options for loading a screen's extra data after its first load.
 */
package com.microsoft.clarity.ad

/** When a screen's view model loads its extra (ad) data. */
enum class a {
    AFTER_FIRST_LOAD_DATA,
}
