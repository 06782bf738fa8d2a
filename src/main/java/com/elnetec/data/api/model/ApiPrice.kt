package com.elnetec.data.api.model

import com.microsoft.clarity.n6.h

/**
 * amount is held as a String rather than a number; both default empty.
 */
class ApiPrice(
    var amount: String = "",
    var currency: String = "",
) : h<ApiPrice>
