package com.microsoft.clarity.sc

import com.microsoft.clarity.nm.f

/** The MVP view of an activity. */
interface e : f
