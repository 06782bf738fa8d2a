package com.microsoft.clarity.message

import com.elnetec.data.memory.entity.Message

/** An inbox row: the [message], and whether the user has not seen it yet. */
data class MessageItem(val message: Message, val isNotSeen: Boolean)
