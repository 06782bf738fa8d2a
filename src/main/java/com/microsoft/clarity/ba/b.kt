package com.microsoft.clarity.ba

/** Tells about the user's club (subscription) membership; the product grid hands it to its adapter. */
interface b
