/*
 * Describes a section header; only its id is required, all other fields nullable.
 */
package com.elnetec.data.memory.entity

data class ScreenSectionHeader(
    var id: String,
    var trackingId: String?,
    var title: String?,
    var deeplink: String?,
    var label: String?,
    var accessibilityLabel: String?
)
