/*
 * Its only entry, DETAILS, names the card's details tab.
 */
package com.microsoft.clarity.tc

/** The tab a product card opens on. */
enum class b {
    DETAILS,
}
