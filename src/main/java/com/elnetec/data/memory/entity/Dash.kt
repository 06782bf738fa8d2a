/*
 * Describes one media stream: its id, keyId, urls, size, durations, protection systems and TocItem
 * list, exposed through MediaContainer, with lazy properties deriving the container id, the item
 * duration and widevine protection from the constructor values.
 */
package com.elnetec.data.memory.entity

import com.elnetec.data.memory.entity.protocol.MediaContainer
import com.microsoft.clarity.fb.c
import com.microsoft.clarity.fb.d
import com.microsoft.clarity.fb.x
import com.microsoft.clarity.lo.b

class Dash(

    var id: String = "",

    var keyId: String = "",

    var url: String = "",

    var sampleUrl: String = "",

    var sizeInB: Long = 0,

    override var sampleDurationInMs: Int = 0,

    var protectionSystems: Array<String> = arrayOf(),

    var declaredDurationInMs: Long = 0L,

    var tocItems: Array<TocItem> = arrayOf(),
    override var introStopsAtInMs: Int? = null,
    override var outroStartsAtInMs: Int? = null,

    var fkMedia: Media? = null,
) : b(),
    MediaContainer {
    companion object {

        const val TABLE_NAME = "Dash"

        const val ID = "id"
        const val KEY_ID = "keyId"
        const val URL = "url"
        const val SIZE_IN_B = "sizeInB"
        const val SAMPLE_URL = "sample_url"
        const val SAMPLE_DURATION_IN_MS = "sampleDurationInMs"
        const val DECLARED_DURATION_IN_MS = "declaredDurationInMs"
        const val PROTECTION_SYSTEMS = "protectionSystems"
        const val TOC_ITEMS = "tocItems"
        const val INTRO_STOPS_AT_IN_MS = "introStopsAtInMs"
        const val OUTRO_STARTS_AT_IN_MS = "outroStartsAtInMs"

        const val PROTECTION_SYSTEM_WIDEVINE = "widevine"
    }

    /**
     * Built once from id on first access, so later changes to id are not reflected.
     */
    override val mediaContainerId: x by lazy {
        c(id)
    }

    /**
     * A one-item list holding declaredDurationInMs as Int, e.g. 90000L gives [90000], fixed after
     * first read.
     */
    override val itemsDurationsInMs: List<Int> by lazy {
        listOf(declaredDurationInMs.toInt())
    }

    /**
     * True only when protectionSystems has an exact, case-sensitive "widevine" entry, cached after
     * first read.
     */
    val isUrlWidevineProtected by lazy {
        protectionSystems.contains(PROTECTION_SYSTEM_WIDEVINE)
    }

    /**
     * Always returns exactly one d, built from the given audiobookId and this id.
     */
    override fun getMediaIds(audiobookId: String): List<d> = listOf(
        d(
            audiobookId,
            id,
        ),
    )
}
