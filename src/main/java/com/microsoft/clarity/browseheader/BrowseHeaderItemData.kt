package com.microsoft.clarity.browseheader

/** What a browse header shows for its [args]: thumbnails of its [items] by id, its counter and a description. */
data class BrowseHeaderItemData(
    val args: BrowseHeaderItemArgs,
    val items: Map<String, String>,
    val counterText: String?,
    val description: String?,
)
