package com.microsoft.clarity.jc

/** Asks for the app config; [force] reads it fresh. */
class m3(val force: Boolean)
