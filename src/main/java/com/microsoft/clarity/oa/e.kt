/*
 * Lets the app's component fill the injected fields of a MessagingService instance.
 */
package com.microsoft.clarity.oa

import com.elnetec.domain.feature.firebase.MessagingService

/** Injector of the push-message service, implemented by the application's component. */
interface e {
    fun c(service: MessagingService)
}
