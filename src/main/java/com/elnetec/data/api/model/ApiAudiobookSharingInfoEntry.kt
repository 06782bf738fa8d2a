/*
 * Holds one user's id and name, plus a flag saying whether the item is shared with that user.
 */
package com.elnetec.data.api.model

class ApiAudiobookSharingInfoEntry(
    var user_id: String = "",
    var name: String = "",
    var shared: Boolean = false
)
