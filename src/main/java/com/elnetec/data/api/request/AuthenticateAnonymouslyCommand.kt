/*
 * Pairs a required device id with a nullable catalog id under "AuthenticateAnonymously".
 */
package com.elnetec.data.api.request

import com.elnetec.data.api.request.base.BaseCommand

data class AuthenticateAnonymouslyCommand(
    val catalog_id: String?,
    val device_id: String
) : BaseCommand("AuthenticateAnonymously")
