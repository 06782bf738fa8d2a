package com.microsoft.clarity.bb

/** The playback settings the service holds. */
class s
