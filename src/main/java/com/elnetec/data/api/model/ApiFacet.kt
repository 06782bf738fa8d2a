package com.elnetec.data.api.model

/**
 * A search facet: the attribute to filter on and the values offered for it.
 */
class ApiFacet(
    var name: String = "",
    var values: List<String> = listOf()
)
