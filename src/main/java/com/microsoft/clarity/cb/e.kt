package com.microsoft.clarity.cb

/** The playback command handler the service holds. */
class e
