/*
 * Two constants that a part checks to choose between card drawing and player drawing.
 */
package com.microsoft.clarity.display

/** How a product card part draws itself: on the card, or inside the player. */
enum class DisplayMode {
    PRODUCT_CARD,
    PLAYER,
}
