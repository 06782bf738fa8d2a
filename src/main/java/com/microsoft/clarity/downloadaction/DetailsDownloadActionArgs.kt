package com.microsoft.clarity.downloadaction

/** The cover's download action args under the name the cover uses. */
typealias DetailsDownloadActionArgs = com.microsoft.clarity.ng.a
