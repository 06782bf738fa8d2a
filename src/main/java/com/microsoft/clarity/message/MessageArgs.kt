package com.microsoft.clarity.message

/** What an inbox row shows: its [item]. */
data class MessageArgs(val item: MessageItem)
