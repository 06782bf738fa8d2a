/*
 * Data class exception holding a cause; equals and hashCode compare only that cause.
 */
package com.elnetec.domain.error.exception

data class DrmLicenseDeleteException(override val cause: Throwable) : Exception()
