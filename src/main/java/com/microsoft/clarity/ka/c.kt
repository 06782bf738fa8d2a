package com.microsoft.clarity.ka

/** Tells whether downloads and network requests can run now. */
interface c
