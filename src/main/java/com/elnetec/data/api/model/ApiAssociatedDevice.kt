/*
 * Describes one linked device with its status, an optional activation code and URL, and
 * timestamps; created_at defaults to construction time.
 */
package com.elnetec.data.api.model

import java.util.Date

class ApiAssociatedDevice(
    var id: String = "",
    var name: String = "",
    var status: String = "",
    var code: String? = null,
    var activation_url: String? = null,
    var created_at: Date = Date(),
    var activated_at: Date? = null
)
