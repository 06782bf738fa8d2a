/*
 * Request carrying a refresh id and device id, passed to BaseCommand as "RefreshToken".
 */
package com.elnetec.data.api.request

import com.elnetec.data.api.request.base.BaseCommand

data class RefreshTokenCommand(val refresh_id: String, val device_id: String) : BaseCommand("RefreshToken")
