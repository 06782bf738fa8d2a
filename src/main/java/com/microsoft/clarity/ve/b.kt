/*
 * Declares a single method that takes an AttachmentLayout and returns nothing.
 */
package com.microsoft.clarity.ve

/** Fills the injected fields of an AttachmentLayout. */
interface b {
    fun y(view: com.elnetec.presentation.screen.list.view.attachment.AttachmentLayout)
}
