/*
 * Models the HAL visitor resource: catalog, country, currency, locale, legal URLs and available
 * catalogs, all defaulting to empty when absent.
 */
package com.elnetec.data.api.model

import ch.halarious.core.HalResource

class ApiVisitor(
        var catalog_id: String = "",
        var country: String = "",
        var currency: String = "",
        var communication_locale: String = "",
        var terms_of_service_url: String = "",
        var privacy_policy_url: String = "",
        var catalogs: List<ApiCatalog> = listOf()
) : HalResource<ApiVisitor>
