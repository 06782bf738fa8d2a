/*
 * Data class recording one product's playback position, progress and optional device, compared by
 * value.
 */
package com.elnetec.data.api.model

import ch.halarious.core.HalResource

data class ApiPlaybackProgress(
    var product_id: String,
    var position: Int = 0,
    var device: String? = null,
    var device_id: String? = null,
    var progress: Int = 0
) : HalResource<ApiPlaybackProgress>
