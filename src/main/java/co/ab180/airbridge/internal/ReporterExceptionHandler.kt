/*
 * Catches exceptions left uncaught by coroutines in Reporter's scope and logs them at error level
 * instead of letting them propagate.
 */
package co.ab180.airbridge.internal

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class ReporterExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Logger.error(exception, "Unexpected exception emitted in report runner")
    }
}
