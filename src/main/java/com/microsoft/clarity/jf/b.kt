/*
 * Declares one method, k, taking the MessageLayout whose fields it fills.
 */
package com.microsoft.clarity.jf

import com.elnetec.presentation.screen.list.view.message.MessageLayout

/** Injects inbox rows. */
interface b {
    fun k(view: MessageLayout)
}
