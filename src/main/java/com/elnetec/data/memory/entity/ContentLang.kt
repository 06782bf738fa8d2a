/*
 * Language entry with native name and iso, both defaulting empty.
 */
package com.elnetec.data.memory.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ContentLang(
    var nativeName: String = "",
    var iso: String = "",
) : Parcelable
