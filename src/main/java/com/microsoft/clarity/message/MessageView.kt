/*
 * The view contract that an inbox row implements for MessagePresenter.
 */
package com.microsoft.clarity.message

import com.microsoft.clarity.nm.f

/** An inbox row: shows its message, or hides for none. */
interface MessageView : f {
    fun setData(item: MessageItem?)
}
