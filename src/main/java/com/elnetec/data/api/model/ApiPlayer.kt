/*
 * HAL resource naming a device and the audiobook linked to it, with every field optional.
 */
package com.elnetec.data.api.model

import ch.halarious.core.HalResource

class ApiPlayer(
    var device_id: String? = null,
    var device_name: String? = null,
    var audiobook_id: String? = null,
    var audiobook_name: String? = null
) : HalResource<ApiPlayer>
