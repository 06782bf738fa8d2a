package com.microsoft.clarity.optional

import java.util.Optional

/** The value held, or null when the optional is empty. */
fun <T : Any> Optional<T>.unwrapNullable(): T? = orElse(null)
