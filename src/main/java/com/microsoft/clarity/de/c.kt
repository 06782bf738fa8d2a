/*
 * Tells the catalog/country screen which of two entry paths opened it.
 */
package com.microsoft.clarity.de

/** Why the catalog/country screen is open: no user yet, or the user changes catalog. */
enum class c {
    NO_USER,
    CHANGE_CATALOG,
}
