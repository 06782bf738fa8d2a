package com.microsoft.clarity.ze

import com.microsoft.clarity.browseheader.BrowseHeaderItemArgs

/** Browse-header args under the name the product card's rows use. */
typealias a = BrowseHeaderItemArgs
