package com.elnetec.data.memory.entity

import com.elnetec.data.memory.entity.base.HalBaseModel

/**
 * The playable media of an audiobook: a Dash stream or a set of audio files. Saving a Media does
 * not save them; save them first.
 */
class Media(
    var dash: Dash? = null,
    var audioFiles: AudioFiles? = null
) : HalBaseModel()
