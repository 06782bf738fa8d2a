/*
 * Screen built from ordered sections with an optional campaign value.
 */
package com.elnetec.data.memory.entity

class Screen(
    var sections: List<ScreenSection> = mutableListOf(),
    var campaign: String? = null
)
