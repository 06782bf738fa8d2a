package com.microsoft.clarity.rc

/** A download action. */
interface c : com.microsoft.clarity.nm.f {
    fun showState(downloadState: com.microsoft.clarity.ma.d?)
}
