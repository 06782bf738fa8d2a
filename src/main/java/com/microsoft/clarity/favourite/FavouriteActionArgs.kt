package com.microsoft.clarity.favourite

/** The favourite toggle's args under the name the cover uses. */
typealias FavouriteActionArgs = com.microsoft.clarity.rd.a
