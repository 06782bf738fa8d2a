/*
 * Command with a single kids device id, passed to BaseCommand as "RemoveKidsDevice".
 */
package com.elnetec.data.api.request

import com.elnetec.data.api.request.base.BaseCommand

data class RemoveKidsDeviceCommand(val kids_device_id: String): BaseCommand("RemoveKidsDevice")
