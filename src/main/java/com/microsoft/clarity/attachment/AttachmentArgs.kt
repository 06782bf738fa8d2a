package com.microsoft.clarity.attachment

/** The attachment card's args under the name the card uses. */
typealias AttachmentArgs = com.microsoft.clarity.ve.a
