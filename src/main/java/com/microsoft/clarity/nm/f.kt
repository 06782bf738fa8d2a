package com.microsoft.clarity.nm

/** An MVP view: what a presenter dispatches to. */
interface f
