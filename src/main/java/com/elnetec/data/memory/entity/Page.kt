package com.elnetec.data.memory.entity

/**
 * Provides information of a given page. Extend this class to get one of the correct type.
 */
abstract class Page<T> {
    var page : Int = 0
    var totalPages : Int = 0
    var totalItems : Int = 0
    /**
     * Nullable, since a page may have no link to a next one.
     */
    var linkNext : String? = null
    var items: List<T> = arrayListOf()
}
