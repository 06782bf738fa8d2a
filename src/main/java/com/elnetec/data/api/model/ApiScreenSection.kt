/*
 * Holds one HAL screen section: plain id, type and label fields, a nested list of elements, and
 * four lists filled from named embedded relations.
 */
package com.elnetec.data.api.model

import ch.halarious.core.HalEmbedded
import ch.halarious.core.HalResource

/**
 * The four embedded lists start empty rather than null, while elements starts null, so only
 * elements needs a null check before use.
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
        @field:HalEmbedded(name = "app:product") var products: MutableList<ApiProduct> = mutableListOf(),
        @field:HalEmbedded(name = "app:category") var categories: MutableList<ApiCategory> = mutableListOf(),
        @field:HalEmbedded(name = "app:club-category") var clubCategories: MutableList<ApiCategory> = mutableListOf(),
        @field:HalEmbedded(name = "app:catalog") var catalogs: MutableList<ApiCatalog> = mutableListOf()
) : HalResource<ApiScreenSection>
