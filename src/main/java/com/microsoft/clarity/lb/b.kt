package com.microsoft.clarity.lb

/** The played playlist: an audiobook's tracks, one of them selected. */
data class b(private val audiobookId: String, private val mediaId: String, val tracks: List<Track>, private val selected: Int) {

    /** One playable file of the audiobook. */
    data class Track(val index: Int, val title: String, val url: String, val durationMs: Long)

    /** The audiobook played. */
    fun audiobookId(): String = audiobookId

    /** The version of its media. */
    fun mediaId(): String = mediaId

    /** The selected track. */
    fun selectedTrack(): Track = tracks[selected]

    /** This playlist with the track at [index] selected. */
    fun select(index: Int) = copy(selected = index)
}
