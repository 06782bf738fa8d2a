/*
 * Precondition helper of the injection code: a false check throws with the caller's message.
 */
package com.microsoft.clarity.gp

/** State checks of the injection code. */
object c {
    /** Throws [IllegalStateException] with [message] unless [expression] holds. */
    @JvmStatic
    fun d(expression: Boolean, message: String) {
        check(expression) { message }
    }
}
