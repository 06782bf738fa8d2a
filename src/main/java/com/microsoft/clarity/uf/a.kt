package com.microsoft.clarity.uf

import androidx.annotation.StringRes

/**
 * What a tab changer shows: the titles of its left [a] and right [b] tabs, and [c] whether the right
 * (details) tab is the one shown.
 */
data class a(@StringRes private val leftTitleRes: Int, @StringRes private val rightTitleRes: Int, private val isDetailsMode: Boolean) {
    fun a(): Int = leftTitleRes
    fun b(): Int = rightTitleRes
    fun c(): Boolean = isDetailsMode
}
