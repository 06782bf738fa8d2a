package com.microsoft.clarity.message

import com.elnetec.data.memory.entity.ScreenSection

/** The inbox's messages, one row each. */
data class MessageList(val items: List<MessageItem>) : ScreenSection(null, null)
