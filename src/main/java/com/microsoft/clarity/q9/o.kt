/*
 * Each product card origin maps one-to-one to the DisplayMode the card uses.
 */
package com.microsoft.clarity.q9

import com.microsoft.clarity.display.DisplayMode

/** Where a product card is shown: on its own, or as the player's details page. */
enum class o(val displayMode: DisplayMode) {
    PRODUCT_CARD(DisplayMode.PRODUCT_CARD),
    PLAYER(DisplayMode.PLAYER),
}
