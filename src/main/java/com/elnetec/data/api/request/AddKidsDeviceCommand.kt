/*
 * Holds only the kid's name, tagged with the "AddKidsDevice" command name.
 */
package com.elnetec.data.api.request

import com.elnetec.data.api.request.base.BaseCommand

data class AddKidsDeviceCommand(val kid_name: String) : BaseCommand("AddKidsDevice")
