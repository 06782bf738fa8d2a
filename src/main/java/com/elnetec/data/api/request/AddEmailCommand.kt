/*
 * Holds one email address, tagged with the "AddEmail" command name.
 */
package com.elnetec.data.api.request

import com.elnetec.data.api.request.base.BaseCommand

data class AddEmailCommand(val email: String) : BaseCommand("AddEmail")
