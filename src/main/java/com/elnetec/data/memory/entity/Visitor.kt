/*
 * Pairs a catalog id with a list of catalogs, empty by default.
 */
package com.elnetec.data.memory.entity

data class Visitor(
    var catalogId: String,
    var catalogs: List<Catalog> = listOf()
)
