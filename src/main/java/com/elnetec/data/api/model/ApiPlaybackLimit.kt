/*
 * HAL resource holding three playback limits, all in seconds and with no defaults.
 */
package com.elnetec.data.api.model

import ch.halarious.core.HalResource

class ApiPlaybackLimit(
    var user_limit_in_seconds: Int,
    var associated_devices_limit_in_seconds: Int,
    var total_limit_in_seconds: Int
) : HalResource<ApiPlaybackLimit>
