/*
 * Parcelable pairing of a ContentLang with whether it is checked.
 */
package com.elnetec.data.memory.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ContentLangAndCheckState(val contentLang: ContentLang, val isChecked: Boolean) : Parcelable
