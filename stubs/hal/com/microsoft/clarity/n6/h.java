package com.microsoft.clarity.n6;

/**
 * Stand-in for the HAL library's resource marker (halarious' HalResource): a type whose
 * {@link d} links and {@link b} embedded resources {@link HalTypeAdapterFactory} fills.
 */
public interface h<T> {
}
