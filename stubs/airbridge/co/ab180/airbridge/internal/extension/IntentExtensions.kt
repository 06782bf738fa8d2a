// Stands in for the attribution SDK's Intent extensions (not served by any registry).
package co.ab180.airbridge.internal.extension

import android.content.Intent

private const val EXTRA_CONSUMED = "co.ab180.airbridge.consumed"

/** Marks the intent as handled by the SDK. */
internal fun Intent.consume() {
    putExtra(EXTRA_CONSUMED, true)
}

/** Whether the SDK has handled this intent already. */
internal val Intent.consumed: Boolean
    get() = getBooleanExtra(EXTRA_CONSUMED, false)
