/*
 * License string whose expiry defaults to construction time when omitted.
 */
package com.elnetec.data.api.model

import java.util.Date

class ApiDrmLicense(
    var license: String, var expires_at: Date = Date()
)
