/*
 * Maps the player's three pager tabs to fixed positions; reverse lookup returns null for unknown
 * indices.
 */
package com.elnetec.presentation.screen.player

enum class PlayerTab(val index: Int) {

    DETAILS(0),

    CONTROLS(1),

    PLAYLIST(2);

    companion object {

        fun fromIndex(index: Int): PlayerTab? {
            return values().toList().find { it.index == index }
        }
    }
}
