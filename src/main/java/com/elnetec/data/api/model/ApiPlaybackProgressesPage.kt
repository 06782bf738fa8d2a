/*
 * One page of playback progress items read from embedded HAL resources, with linkNext holding the
 * next page link and defaulting to null.
 */
package com.elnetec.data.api.model

import ch.halarious.core.HalEmbedded
import ch.halarious.core.HalLink
import ch.halarious.core.HalResource

class ApiPlaybackProgressesPage(
    @HalLink(name = "next") var linkNext: String? = null,
    @HalEmbedded(name = "app:playback-progress") val items: ArrayList<ApiPlaybackProgress> = arrayListOf()
) : HalResource<ApiPlaybackProgressesPage>
