package com.microsoft.clarity.p8

/** What differs between builds of the app. */
open class b {
    /** Whether the tabs show their icons only. */
    open val menuIsTitleHidden: Boolean = false
}
