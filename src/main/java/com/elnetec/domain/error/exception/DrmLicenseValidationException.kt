/*
 * Data class exception wrapping a cause, which is also handed to Exception's constructor.
 */
package com.elnetec.domain.error.exception

data class DrmLicenseValidationException(override val cause: Throwable) : Exception(cause)
