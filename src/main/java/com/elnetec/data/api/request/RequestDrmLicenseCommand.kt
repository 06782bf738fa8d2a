/*
 * DRM license request with a key id and request string, named "RequestDrmLicense";
 * license_lifetime_in_minutes may be null.
 */
package com.elnetec.data.api.request

import com.elnetec.data.api.request.base.BaseCommand

data class RequestDrmLicenseCommand(
        val key_id: String,
        val request: String,
        val license_lifetime_in_minutes: Int?
) : BaseCommand("RequestDrmLicense")
