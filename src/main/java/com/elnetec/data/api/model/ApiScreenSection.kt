package com.elnetec.data.api.model

import com.microsoft.clarity.n6.b
import com.microsoft.clarity.n6.h

/**
 * Apart from id and type, which start as empty strings, absent fields stay null. The product,
 * category and club-category lists each start as their own empty mutable list.
 */
class ApiScreenSection(
        var id: String = "",
        var type: String = "",
        var tracking_id: String? = null,
        var title: String? = null,
        var deeplink: String? = null,
        var label: String? = null,
        var accessibility_label: String? = null,
        var elements: List<ApiScreenSectionElement>? = null,
        var dimension_ratio: String? = null,
        @field:b(name = "app:product") var products: MutableList<ApiProduct> = mutableListOf(),
        @field:b(name = "app:category") var categories: MutableList<ApiCategory> = mutableListOf(),
        @field:b(name = "app:club-category") var clubCategories: MutableList<ApiCategory> = mutableListOf(),
        @field:b(name = "app:catalog") var catalogs: MutableList<ApiCatalog> = mutableListOf()
) : h<ApiScreenSection>
