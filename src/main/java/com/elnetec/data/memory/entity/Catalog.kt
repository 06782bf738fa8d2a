package com.elnetec.data.memory.entity

/**
 * A catalog (country offer) the visitor can choose.
 */
data class Catalog(
    var catalogId: String,
    var label: String,
    var imageUrl: String
)
