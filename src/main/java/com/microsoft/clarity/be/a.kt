package com.microsoft.clarity.be

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The cards pager's args: the [activeId] of the shown product, the [nextLink] of the list it came from, the [ids]. */
@Parcelize
data class a(val activeId: String, val nextLink: String?, val ids: List<String>) : Parcelable
