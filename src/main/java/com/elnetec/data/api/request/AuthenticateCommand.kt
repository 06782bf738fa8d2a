/*
 * Device id, email and password are required, while catalog id and recaptcha token may be null,
 * under "Authenticate".
 */
package com.elnetec.data.api.request

import com.elnetec.data.api.request.base.BaseCommand

data class AuthenticateCommand(
    val device_id: String,
    val email: String,
    val password: String,
    val catalog_id: String?,
    val recaptcha_token: String?
) : BaseCommand("Authenticate")
