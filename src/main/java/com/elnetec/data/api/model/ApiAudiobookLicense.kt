package com.elnetec.data.api.model

import com.microsoft.clarity.n6.b
import com.microsoft.clarity.n6.h

/**
 * An audiobook's access for the user (the user's license-channels link, asked with ?audiobook=): its channels keyed
 * by their LicenseChannelType name, and its family sharing info when it can be shared.
 */
class ApiAudiobookLicense(
    var audiobook: String = "",
    var channels: Map<String, ApiAudiobookLicenseChannel> = emptyMap(),
    @b(name = "app:sharing-info") var sharingInfo: ApiAudiobookSharingInfo? = null
) : h<ApiAudiobookLicense>
