/*
 * Sealed, so a when over events can be exhaustive. The data classes carry a payload and print it
 * in toString. The plain objects carry nothing and print Kotlin's default object string, which is
 * what LogAppTracker logs for them.
 */
package com.microsoft.clarity.tracking

import com.elnetec.data.memory.entity.enums.OrderType

/** The events the app reports. */
sealed class TrackingEvent {
    data class SortOrderChanged(val order: OrderType) : TrackingEvent()
    object SearchOpened : TrackingEvent()
    data class ScreenOpened(val link: String) : TrackingEvent()
    data class PlayerTabSelected(val tab: com.elnetec.presentation.screen.player.PlayerTab) : TrackingEvent()
    object PlayerClosed : TrackingEvent()
    data class AttachmentOpened(val id: String, val title: String?) : TrackingEvent()
    data class CardShown(val productId: String) : TrackingEvent()
    data class CardPositionShown(val position: Int) : TrackingEvent()
    object CardDetailsOpened : TrackingEvent()
}
