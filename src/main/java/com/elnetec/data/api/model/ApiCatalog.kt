/*
 * Holds a catalog's id, label and image URL, with value equality across all three fields.
 */
package com.elnetec.data.api.model

data class ApiCatalog (
    var catalog_id: String = "",
    var label: String = "",
    var image_url: String = ""
)
