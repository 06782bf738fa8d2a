/*
 * Exception with no message or cause; callers distinguish it only by its type.
 */
package com.elnetec.domain.error.exception

class TrackNoLongerExistsException : Exception()
