/*
 * Lets a service reach the application-wide component through the service's application context.
 */
package com.microsoft.clarity.dp

import android.app.Service
import com.microsoft.clarity.gp.b

/** Component manager of a service: hands out the application's component. */
class h(private val service: Service) : b {
    override fun E0(): Any = applicationComponent(service)
}
