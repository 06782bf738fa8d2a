/*
 * The entry names form the preference keys, so renaming one resets that hint.
 */
package com.microsoft.clarity.xb

/**
 * A showcase hint shown once its requirements are met.
 */
enum class c {
    FAVOURITE,
    CLUB_INDICATOR,
    FAMILY_SHARE
}
