/*
 * Media ids in two layers: a container id, sealed as AudioFiles or Dash, and the full id of one
 * file or one Dash stream within an audiobook.
 */
package com.microsoft.clarity.fb

/**
 * The id of a media container: an AudioFiles ([b]) or a Dash ([c]).
 */
sealed class x {
    abstract val id: String
}

data class b(override val id: String) : x()

data class c(override val id: String) : x()

/** The media id of one audio file of an audiobook's AudioFiles. */
data class a(val audiobookId: String, val containerId: String, val fileId: String)

/** The media id of an audiobook's Dash stream. */
data class d(val audiobookId: String, val dashId: String)
