package com.microsoft.clarity.bb

/** The playback dispatcher the service holds. */
class e0
