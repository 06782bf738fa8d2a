/*
 * Turns callback-style work into a suspending call with a time limit. It also lets callbacks skip
 * resuming a continuation that has already timed out or been resumed.
 */
package co.ab180.airbridge.internal.util

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.resume

/**
 * Suspends until [block] resumes the continuation, or returns null once [timeMillis] has passed.
 */
internal suspend inline fun <T> suspendCoroutineWithTimeout(
    timeMillis: Long,
    crossinline block: (CancellableContinuation<T?>) -> Unit
): T? {
    return withTimeoutOrNull(timeMillis) {
        suspendCancellableCoroutine {
            block(it)
        }
    }
}

internal fun <T> CancellableContinuation<T>.resumeIfActive(value: T) {
    // After a timeout or an earlier resume the continuation is inactive, so a late callback does
    // nothing.
    if (this.isActive) {
        resume(value)
    }
}
