/*
 * Models an error response body whose message and embedded app:error entries can be tested against
 * a known cause.
 */
package com.elnetec.data.api.model

import ch.halarious.core.HalEmbedded
import ch.halarious.core.HalResource

class ApiVndErrorResponse(
        var message: String = "",
        var catalogs: ArrayList<ApiCatalog> = arrayListOf(),
        @HalEmbedded(name = "app:error") val errors: ArrayList<ApiVndError> = arrayListOf()
) : HalResource<ApiVndErrorResponse> {
    /**
     * Only the first error is checked; an empty list gives false.
     */
    fun isFirstErrorCausedBy(cause: String) = errors.firstOrNull()?.isCausedBy(cause) ?: false
    fun isMessage(message: String) = this.message == message
}
