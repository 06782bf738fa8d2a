package com.microsoft.clarity.ib

/**
 * A request to play one media item, carried by the player failures it ends in.
 */
data class a(val mediaId: String)
