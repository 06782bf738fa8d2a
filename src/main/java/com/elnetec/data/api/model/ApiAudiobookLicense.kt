package com.elnetec.data.api.model

import ch.halarious.core.HalEmbedded
import ch.halarious.core.HalResource

/**
 * An audiobook's access for the user (the user's license-channels link, asked with ?audiobook=): its channels keyed
 * by their LicenseChannelType name, and its family sharing info when it can be shared.
 */
class ApiAudiobookLicense(
    var audiobook: String = "",
    var channels: Map<String, ApiAudiobookLicenseChannel> = emptyMap(),
    @HalEmbedded(name = "app:sharing-info") var sharingInfo: ApiAudiobookSharingInfo? = null
) : HalResource<ApiAudiobookLicense>
