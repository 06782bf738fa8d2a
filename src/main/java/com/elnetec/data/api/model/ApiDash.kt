/*
 * Plain holder, not a HAL resource, for ids, URLs, byte size, sample duration, protection system
 * names and toc items, each with a default when omitted.
 */
package com.elnetec.data.api.model

class ApiDash(
    id: String = "",
    key_id: String = "",
    url: String = "",
    sample_url: String = "",
    size_in_bytes: Long = 0,
    sample_duration_in_ms: Int = 0,
    protection_systems: Array<String> = arrayOf(),
    toc: List<ApiTocItem> = ArrayList(),
    intro_stops_at_ms: Int? = null,
    outro_starts_at_ms: Int? = null
) {

    var id: String = id
    var key_id: String = key_id
    var url: String = url
    var sample_url: String = sample_url
    var size_in_bytes: Long = size_in_bytes
    var sample_duration_in_ms: Int = sample_duration_in_ms
    var protection_systems: Array<String> = protection_systems
    var toc: List<ApiTocItem> = toc

    /**
     * Null when absent; the _ms suffix marks milliseconds, as with sample_duration_in_ms.
     */
    var intro_stops_at_ms: Int? = intro_stops_at_ms
    var outro_starts_at_ms: Int? = outro_starts_at_ms
}
