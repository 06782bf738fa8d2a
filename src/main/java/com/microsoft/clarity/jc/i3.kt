/*
 * Reads the app config from the API on each call and maps it to the entity.
 */
package com.microsoft.clarity.jc

import com.elnetec.data.api.ApiService
import com.elnetec.data.api.mapper.toEntity
import com.elnetec.data.memory.entity.AppConfig
import io.reactivex.rxjava3.core.Single

/** Reads the app's settings from the server. */
class i3(private val api: ApiService) {
    fun load(request: m3): Single<AppConfig> = api.getAppConfig().map { it.toEntity() }
}
