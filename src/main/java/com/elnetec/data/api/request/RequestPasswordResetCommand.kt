/*
 * Command with only an email, passed to BaseCommand as "RequestPasswordReset".
 */
package com.elnetec.data.api.request

import com.elnetec.data.api.request.base.BaseCommand

data class RequestPasswordResetCommand(val email: String) : BaseCommand("RequestPasswordReset")
