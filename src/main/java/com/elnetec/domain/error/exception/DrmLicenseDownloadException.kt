/*
 * Data class exception wrapping a cause, which is also passed to Exception's constructor.
 */
package com.elnetec.domain.error.exception

data class DrmLicenseDownloadException(override val cause: Throwable) : Exception(cause)
