/*
 * Exception carrying no message or cause; only its type tells callers anything.
 */
package com.elnetec.domain.error.exception

class AudiobookOnlineValidationRequiredException : Exception()
