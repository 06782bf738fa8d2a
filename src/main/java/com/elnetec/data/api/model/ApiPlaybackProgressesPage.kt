package com.elnetec.data.api.model

import com.microsoft.clarity.n6.b
import com.microsoft.clarity.n6.d
import com.microsoft.clarity.n6.h

/**
 * linkNext may be null; items is a val list that starts empty.
 */
class ApiPlaybackProgressesPage(
    @d(name = "next") var linkNext: String? = null,
    @b(name = "app:playback-progress") val items: ArrayList<ApiPlaybackProgress> = arrayListOf()
) : h<ApiPlaybackProgressesPage>
