/*
 * Carries a device id and a code under the "ActivateKidsDevice" command name.
 */
package com.elnetec.data.api.request

import com.elnetec.data.api.request.base.BaseCommand

data class ActivateKidsDeviceCommand(val device_id: String, val code: String) : BaseCommand("ActivateKidsDevice")
