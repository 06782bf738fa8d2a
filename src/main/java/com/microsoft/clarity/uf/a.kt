/*
 * The fields are private and read through accessor methods; equality compares both title resources
 * and the mode flag.
 */
package com.microsoft.clarity.uf

import androidx.annotation.StringRes

/**
 * What a tab changer shows: the titles of its left [leftTitleRes] and right [rightTitleRes] tabs, and [isDetailsMode] whether the right
 * (details) tab is the one shown.
 */
data class a(@StringRes private val leftTitleRes: Int, @StringRes private val rightTitleRes: Int, private val isDetailsMode: Boolean) {
    fun leftTitleRes(): Int = leftTitleRes
    fun rightTitleRes(): Int = rightTitleRes
    fun isDetailsMode(): Boolean = isDetailsMode
}
