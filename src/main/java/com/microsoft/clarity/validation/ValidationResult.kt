/*
 * A null message means valid. Because the constructor is private, VALID and invalid(message) are
 * the only ways to build a result, and VALID is one shared instance.
 */
package com.microsoft.clarity.validation

/** The outcome of checking one input: valid, or not valid with the message shown under the field. */
class ValidationResult private constructor(private val message: String?) {

    fun valid(): Boolean = message == null

    fun notValid(): Boolean = message != null

    fun errorMessage(): String? = message

    companion object {
        val VALID = ValidationResult(null)

        fun invalid(message: String) = ValidationResult(message)
    }
}
