/*
 * Sends a family name plus a shared audiobook id, which may be null, as "AddFamilyDevice".
 */
package com.elnetec.data.api.request

import com.elnetec.data.api.request.base.BaseCommand

data class AddFamilyDeviceCommand(val family_name: String, val initial_shared_audiobook_id: String?) :
    BaseCommand("AddFamilyDevice")
