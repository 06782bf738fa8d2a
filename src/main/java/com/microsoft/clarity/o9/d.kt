/*
 * Each read of state calls the read function again; nothing is cached.
 */
package com.microsoft.clarity.o9

/** Reads a state that someone else keeps. */
class d<T : Any>(private val read: () -> T) {
    val state: T get() = read()
}
