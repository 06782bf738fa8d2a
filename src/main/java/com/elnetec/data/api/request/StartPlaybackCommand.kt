/*
 * Names the StartPlayback command and carries only the audiobook id it concerns.
 */
package com.elnetec.data.api.request

import com.elnetec.data.api.request.base.BaseCommand

data class StartPlaybackCommand(val audiobook_id: String) : BaseCommand("StartPlayback")
