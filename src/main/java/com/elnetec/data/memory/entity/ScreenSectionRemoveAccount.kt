package com.elnetec.data.memory.entity

/**
 * The account removal request: the user's own [catalog], the [otherCatalogs] the removal also covers (null when
 * none) and an HTML footer.
 */
data class ScreenSectionRemoveAccount(
    override var header: ScreenSectionHeader?,
    override var trackingId: String?,
    var html: String,
    var catalog: Catalog,
    var otherCatalogs: List<Catalog>?
) : ScreenSection(header, trackingId)
