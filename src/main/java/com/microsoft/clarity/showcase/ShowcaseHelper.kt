package com.microsoft.clarity.showcase

/** The showcase hints under the name the cover uses. */
typealias ShowcaseHelper = com.microsoft.clarity.xb.a
