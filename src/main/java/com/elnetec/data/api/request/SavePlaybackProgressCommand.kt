package com.elnetec.data.api.request

import com.elnetec.data.api.request.base.BaseCommand

/**
 * Saves progress for one audiobook and device, with position as an Int, named
 * "SavePlaybackProgress".
 */
data class SavePlaybackProgressCommand(val audiobook_id: String, val device: String, val position: Int) : BaseCommand("SavePlaybackProgress")
