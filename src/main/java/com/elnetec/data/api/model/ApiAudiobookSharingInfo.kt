/*
 * Describes sharing for one audiobook id, where kids and family each have a manage flag, a
 * remaining limit and a list of entries.
 */
package com.elnetec.data.api.model

import ch.halarious.core.HalResource

/**
 * `kids` has no default, so callers must always pass it, while `family` defaults to null.
 */
class ApiAudiobookSharingInfo(
    var audiobook: String = "",
    var can_manage_kids: Boolean = false,
    var kids_limit_left: Int = 0,
    var kids: List<ApiAudiobookSharingInfoEntry>,
    var can_manage_family: Boolean = false,
    var family_limit_left: Int = 0,
    var family: List<ApiAudiobookSharingInfoEntry>? = null
) : HalResource<ApiAudiobookSharingInfo>
