package com.microsoft.clarity.pics

import com.microsoft.clarity.xa.c

/** The image loader under the name the section header uses. */
typealias PicsLoader = c
