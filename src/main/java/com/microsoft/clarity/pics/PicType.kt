/*
 * Two aliases for one image display type, so either name compiles.
 */
package com.microsoft.clarity.pics

import com.microsoft.clarity.xa.a

/** How an image is shown, under the names the section views use. */
typealias PicType = a
typealias PicsType = a
