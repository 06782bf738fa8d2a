/*
 * Names an Algolia index with facets to select and restrict by.
 */
package com.elnetec.data.api.model

class ApiAlgoliaSearchContext(
    var index: String = "",
    var select_facets: List<ApiFacet> = listOf(),
    var restrict_facets: List<ApiFacet> = listOf()
)
