/*
 * Wraps a failed Retrofit call in one unchecked exception tagged with an ErrorKind. The FACTORY
 * companion builds each kind: HTTP errors keep the url, response and Retrofit instance so
 * convertBody can decode the error body later, while NETWORK and UNEXPECTED errors keep only the
 * cause and its message. Callers branch on getKind() or the isNetwork, isHttp and isUnexpected
 * helpers.
 */
package com.elnetec.data.api.adapter

import retrofit2.Response
import retrofit2.Retrofit
import com.microsoft.clarity.yg.o
import java.io.IOException

class RetrofitException(
    override val message: String?,
    private val url: String?,
    private val response: Response<*>?,
    private val kind: ErrorKind,
    private val exception: Throwable?,
    private val retrofit: Retrofit?,
) : RuntimeException(message, exception) {

    fun getException(): Throwable? = exception
    fun getKind(): ErrorKind = kind

    fun getResponse(): Response<*>? = response

    // Converts the error body of the response with the Retrofit converter for the given type
    fun <T> convertBody(type: Class<T>): T? {
        // Yields null when response or retrofit is null, as the factory leaves them for NETWORK
        // and UNEXPECTED errors; no annotations are passed to the converter lookup.
        return response?.let { o.errorBody(it) }?.let { body ->
            retrofit?.responseBodyConverter<T?>(type, emptyArray())?.convert(body)
        }
    }

    enum class ErrorKind {
        NETWORK,
        HTTP,
        UNEXPECTED;

        fun isNetwork(): Boolean = this == NETWORK
        fun isHttp(): Boolean = this == HTTP
        fun isUnexpected(): Boolean = this == UNEXPECTED
    }

    companion object FACTORY {
        fun httpError(url: String, response: Response<*>, retrofit: Retrofit): RetrofitException {
            // The message joins status code and reason, so a 404 with reason Not Found reads "404
            // Not Found".
            return RetrofitException(
                "${response.code()} ${response.message()}",
                url,
                response,
                ErrorKind.HTTP,
                null,
                retrofit
            )
        }

        fun networkError(exception: IOException): RetrofitException {
            return RetrofitException(
                exception.message,
                null,
                null,
                ErrorKind.NETWORK,
                exception,
                null
            )
        }

        fun unexpectedError(exception: Throwable): RetrofitException {
            return RetrofitException(
                exception.message,
                null,
                null,
                ErrorKind.UNEXPECTED,
                exception,
                null
            )
        }
    }
}
