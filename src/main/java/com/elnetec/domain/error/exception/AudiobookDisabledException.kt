/*
 * Exception with no message or cause; callers distinguish it only by type.
 */
package com.elnetec.domain.error.exception

class AudiobookDisabledException : Exception()
