/*
 * Exception with no message or cause; callers tell it apart only by type.
 */
package com.elnetec.domain.error.exception

class AccessDeniedException : Exception()
