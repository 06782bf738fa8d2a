/*
 * Loads the visitor from the API and maps it to its entity, with no caching.
 */
package com.microsoft.clarity.jc

import com.elnetec.data.api.ApiService
import com.elnetec.data.api.mapper.toEntity
import com.elnetec.data.memory.entity.Visitor
import io.reactivex.rxjava3.core.Single

/** Reads the visitor: the catalog the server picks for this device and the catalogs on offer. */
class bg(private val api: ApiService) {
    fun load(): Single<Visitor> = api.getVisitor().map { it.toEntity() }
}
