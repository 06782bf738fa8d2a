package com.microsoft.clarity.oc

import com.microsoft.clarity.error.ErrorMessageProvider

/** The error message provider under the name its callers use. */
typealias a = ErrorMessageProvider
