// Stand-in for the HAL library's resource marker (obfuscated as n6.h): a class read from HAL+JSON.
package com.microsoft.clarity.n6;

public interface h<T> {}
