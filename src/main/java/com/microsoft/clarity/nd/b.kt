package com.microsoft.clarity.nd

import android.os.Parcelable

/** A page of a pager: a fragment of [type] with [args], its tab [title] and the [screenName] tracked when shown. */
class b(val type: com.microsoft.clarity.ed.b, val args: Parcelable?, val title: String, private val screenName: String) {
    /** The name tracked when the page is selected. */
    fun screenName(): String? = screenName
}
