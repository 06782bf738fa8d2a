/*
 * Exception carrying no message or cause; callers react only to its type.
 */
package com.elnetec.domain.error.exception

class AudiobookOfflineLimitExceededException : Exception()
