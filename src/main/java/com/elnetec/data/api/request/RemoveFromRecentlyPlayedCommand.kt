/*
 * Carries one audiobook id under the command name "RemoveRecentlyPlayed", which differs from the
 * class name.
 */
package com.elnetec.data.api.request

import com.elnetec.data.api.request.base.BaseCommand

data class RemoveFromRecentlyPlayedCommand(val audiobook_id: String) : BaseCommand("RemoveRecentlyPlayed")
