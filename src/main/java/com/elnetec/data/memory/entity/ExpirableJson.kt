package com.elnetec.data.memory.entity

import com.microsoft.clarity.lo.b

/**
 * A JSON text cached under a key, until expireAtInMs when set.
 */
class ExpirableJson(
    var key: String = "",
    var expireAtInMs: Long? = null,
    var json: String = ""
) : b()
