package com.elnetec.data.api.model

import com.microsoft.clarity.n6.b
import com.microsoft.clarity.n6.h

class ApiVndErrorResponse(
        var message: String = "",
        var catalogs: ArrayList<ApiCatalog> = arrayListOf(),
        @b(name = "app:error") val errors: ArrayList<ApiVndError> = arrayListOf()
) : h<ApiVndErrorResponse> {
    /**
     * Only the first error is checked, and an empty list gives false.
     */
    fun isFirstErrorCausedBy(cause: String) = errors.firstOrNull()?.isCausedBy(cause) ?: false
    /**
     * Exact, case-sensitive comparison.
     */
    fun isMessage(message: String) = this.message == message
}
