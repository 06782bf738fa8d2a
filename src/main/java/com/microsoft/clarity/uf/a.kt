package com.microsoft.clarity.uf

import androidx.annotation.StringRes

/** Tab changer args: the two tabs' titles, the right one (details) selected when [isDetailsMode]. */
data class a(@StringRes private val leftTitleRes: Int, @StringRes private val rightTitleRes: Int, private val isDetailsMode: Boolean) {
    fun a() = leftTitleRes
    fun b() = rightTitleRes
    fun c() = isDetailsMode
}
