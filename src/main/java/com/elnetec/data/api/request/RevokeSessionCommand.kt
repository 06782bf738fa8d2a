/*
 * Command carrying one device id under the name "RevokeSession".
 */
package com.elnetec.data.api.request

import com.elnetec.data.api.request.base.BaseCommand

data class RevokeSessionCommand(val device_id: String) : BaseCommand("RevokeSession")
