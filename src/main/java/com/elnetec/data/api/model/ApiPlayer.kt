package com.elnetec.data.api.model

import com.microsoft.clarity.n6.h

/**
 * Every field is nullable and defaults to null.
 */
class ApiPlayer(
    var device_id: String? = null,
    var device_name: String? = null,
    var audiobook_id: String? = null,
    var audiobook_name: String? = null
) : h<ApiPlayer>
