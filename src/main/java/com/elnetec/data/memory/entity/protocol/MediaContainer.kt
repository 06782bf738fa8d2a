/*
 * A shared contract for playable media: a sample length, optional intro and outro marks in
 * milliseconds, a container id, per-item durations and the items' media ids.
 */
package com.elnetec.data.memory.entity.protocol

import com.microsoft.clarity.fb.x

/**
 * Playable media of an audiobook (a Dash stream or a set of audio files) and its items.
 */
interface MediaContainer {
    var sampleDurationInMs: Int
    var introStopsAtInMs: Int?
    var outroStartsAtInMs: Int?
    val mediaContainerId: x
    val itemsDurationsInMs: List<Int>

    /** The media ids of the items, in play order. */
    fun getMediaIds(audiobookId: String): List<Any>
}
