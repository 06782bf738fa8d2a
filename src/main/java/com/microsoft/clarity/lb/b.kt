package com.microsoft.clarity.lb

/** The playlist being played: known here by its id. */
class b(private val id: String) {
    fun e() = id
}
