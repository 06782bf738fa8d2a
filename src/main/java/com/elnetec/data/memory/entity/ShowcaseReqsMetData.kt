/*
 * Pairs a ShowcaseType value with the product id it applies to.
 */
package com.elnetec.data.memory.entity

import com.microsoft.clarity.xb.c as ShowcaseType

data class ShowcaseReqsMetData(
    val showcaseType: ShowcaseType,
    val productId: String
)
