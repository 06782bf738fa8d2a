/*
 * Command carrying a single associated device id under the name "RemoveFamilyDevice".
 */
package com.elnetec.data.api.request

import com.elnetec.data.api.request.base.BaseCommand

data class RemoveFamilyDeviceCommand(val associated_device_id: String) : BaseCommand("RemoveFamilyDevice")
