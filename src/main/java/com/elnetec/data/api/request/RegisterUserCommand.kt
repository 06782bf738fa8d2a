/*
 * Registration request with email, password and two consent flags, named "RegisterUser";
 * catalog_id is optional and defaults to null when the caller omits it.
 */
package com.elnetec.data.api.request

import com.elnetec.data.api.request.base.BaseCommand

data class RegisterUserCommand(
        val email: String,
        val password: String,
        val terms_of_service: Boolean,
        val marketing_consent: Boolean,
        val catalog_id: String? = null
) : BaseCommand("RegisterUser")
