/*
 * Holds the single email value, tagged with the "ChangeEmail" command name.
 */
package com.elnetec.data.api.request

import com.elnetec.data.api.request.base.BaseCommand

data class ChangeEmailCommand(val email: String) : BaseCommand("ChangeEmail")
