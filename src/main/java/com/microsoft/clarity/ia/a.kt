package com.microsoft.clarity.ia

/** How a deeplink is opened; an activity tells which methods it serves. */
enum class a {
    PLAYER,
}
