/*
 * Injection entry point for the container activity, taking the activity itself.
 */
package com.microsoft.clarity.ge

import com.elnetec.presentation.screen.container.ContainerActivity

/** Injects [ContainerActivity]. */
interface a {
    fun g(activity: ContainerActivity)
}
