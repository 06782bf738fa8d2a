/*
 * Keeps no state: it passes args straight to the view, and both tap paths hand a link to the same
 * navigator call.
 */
package com.microsoft.clarity.message

import com.elnetec.data.memory.entity.Message
import com.microsoft.clarity.scheduler.SchedulersProvider

/** Presenter of an inbox row: shows its args; a tap opens the message's deeplink, a link in its text that link. */
class MessagePresenter(schedulersProvider: SchedulersProvider, private val deeplinkNavigator: com.microsoft.clarity.ha.h) :
    com.microsoft.clarity.nm.d<MessageView>(schedulersProvider) {

    /**
     * Null args become a null item, which the view treats as having no message.
     */
    fun bindArgs(view: MessageView, args: MessageArgs?) = view.setData(args?.item)

    fun onMessageClicked(message: Message) {
        // When a message has no deeplink, the tap does nothing.
        message.deeplink?.let { deeplinkNavigator.open(it, false) }
    }

    fun openLink(deeplink: String) = deeplinkNavigator.open(deeplink, false)
}
