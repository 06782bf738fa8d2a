package com.microsoft.clarity.cf

/** What a club toggle shows: whether the list's club filter [isEnabled]. */
data class a(val isEnabled: Boolean)
