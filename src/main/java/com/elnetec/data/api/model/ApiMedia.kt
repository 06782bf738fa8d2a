/*
 * Plain holder of optional dash and audio_files parts, not a HAL resource.
 */
package com.elnetec.data.api.model

class ApiMedia(
    var dash: ApiDash? = null,
    var audio_files: ApiAudioFiles? = null
)
