// Stands in for the attribution SDK's small utilities: UUID check, clock, HTTP response and error (not served by any registry).
package co.ab180.airbridge.internal.util

/** Checks the 8-4-4-4-12 hex form of a UUID. */
internal object UuidUtils {
    private val pattern = Regex("^[0-9a-fA-F]{8}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{12}$")

    fun isValidUuid(value: String?): Boolean = value != null && pattern.matches(value)
}

/** Wall-clock time in milliseconds. */
internal object Clock {
    fun now(): Long = System.currentTimeMillis()
}

/** A 2xx answer. */
internal class HttpResponse(val code: Int, val message: String?, val body: String)

/** A non-2xx answer with its status and body. */
class HttpException(private val statusCode: Int, val body: String) : Exception("HTTP $statusCode $body") {
    fun getStatusCode(): Int = statusCode
}
