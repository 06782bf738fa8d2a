package com.elnetec.data.api.model

import com.microsoft.clarity.n6.h

class ApiVndError(
        var property: String = "",
        var code: String = ""
) : h<ApiVndError> {
    /**
     * This is a substring match, not equality, so any code containing cause counts.
     */
    fun isCausedBy(cause: String) = code.contains(cause)
}
