package com.microsoft.clarity.be

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The cards pager's args: the active product's id [a], the next page's link [b] of the list it came from, the ids [c]. */
@Parcelize
data class a(val a: String, val b: String?, val c: List<String>) : Parcelable
