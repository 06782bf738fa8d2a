package com.elnetec.data.memory.entity

import com.microsoft.clarity.lo.b

/**
 * The offline Widevine licence key set id kept for a Dash key id.
 */
class DrmLicense(
    var keyId: String = "",
    var offlineLicenseKeySetId: ByteArray = ByteArray(0)
) : b()
