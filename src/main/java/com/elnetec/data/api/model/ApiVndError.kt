/*
 * One embedded error entry; isCausedBy matches any substring of its code.
 */
package com.elnetec.data.api.model

import ch.halarious.core.HalResource

class ApiVndError(
        var property: String = "",
        var code: String = ""
) : HalResource<ApiVndError> {
    fun isCausedBy(cause: String) = code.contains(cause)
}
