package com.microsoft.clarity.pics

import com.microsoft.clarity.xa.a

/** How an image is shown, under the name the inbox row uses. */
typealias ImageType = a
