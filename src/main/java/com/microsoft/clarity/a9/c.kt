package com.microsoft.clarity.a9

/** The device's storages; the product grid hands it to its adapter. */
interface c
