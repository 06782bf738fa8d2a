/*
 * Sends GET and POST requests on an HttpURLConnection, logs both directions, and returns an
 * HttpResponse for 2xx codes or throws HttpException otherwise. Builder extensions set timeouts,
 * headers and output mode, and return the same connection so calls chain. They must run before
 * executeGet or executePost, because reading the status sends the request. transform then parses a
 * successful body from JSON.
 */
package co.ab180.airbridge.internal.util

import co.ab180.airbridge.internal.Logger
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URLConnection
import java.nio.charset.Charset
import java.util.zip.GZIPOutputStream

internal fun HttpURLConnection.executeGet(): HttpResponse {
    requestMethod = "GET"
    Logger.debug("--> $requestMethod $url")
    Logger.debug("--> END")
    val start = Clock.now()
    // Reading the status here sends the request, so the timing started above covers the whole
    // round trip.
    return if (isErrorStatus) {
        // An error status may come with no error stream, and the body then defaults to an empty
        // string.
        val errorBody = errorStream?.readBytes()?.toString(Charset.defaultCharset()) ?: ""
        val time = Clock.now() - start
        Logger.debug("<-- $responseCode $responseMessage $url (${time}ms)")
        Logger.debug(errorBody)
        Logger.debug("<-- END HTTP")
        throw HttpException(responseCode, errorBody)
    } else {
        val body = inputStream.readBytes().toString(Charset.defaultCharset())
        val time = Clock.now() - start
        Logger.debug("<-- $responseCode $responseMessage $url (${time}ms)")
        Logger.debug(body)
        Logger.debug("<-- END HTTP (${body.length}-byte body)")
        HttpResponse(responseCode, responseMessage, body)
    }
}

internal fun HttpURLConnection.executePost(
    bodyString: String? = null, charset: Charset = Charsets.UTF_8
): HttpResponse {
    requestMethod = "POST"
    Logger.debug("--> $requestMethod $url")
    Logger.debug(bodyString)
    // Compression depends on a Content-Encoding header set beforehand, for example through
    // withHeader; only the exact value gzip compresses.
    val contentEncoding = this.getRequestProperty("Content-Encoding")
    val bodyBytes = if (bodyString.isNullOrEmpty()) {
        null
    } else {
        when (contentEncoding) {
            "gzip" -> {
                val bos = ByteArrayOutputStream()
                // use closes both the writer and the gzip stream, which writes the gzip trailer,
                // so the bytes are read only after that.
                GZIPOutputStream(bos)
                    .bufferedWriter(charset)
                    .use { it.write(bodyString) }
                val gzippedBytes = bos.toByteArray()
                bos.close()
                // Compares characters with compressed bytes, so a 1000-character body gzipped to
                // 300 bytes logs 700.
                val loss = bodyString.length - gzippedBytes.size
                Logger.debug("--> GZIP (${loss}-byte decreased)")
                gzippedBytes
            }
            else -> bodyString.toByteArray(charset)
        }
    }
    Logger.debug("--> END $requestMethod (${bodyBytes?.size ?: 0}-byte body)")
    val start = Clock.now()
    // Closing the output stream finishes the body before the status is read below; with no body,
    // nothing is written.
    outputStream.use { bodyBytes?.let(it::write) }

    return if (isErrorStatus) {
        val errorBody = errorStream?.readBytes()?.toString(Charset.defaultCharset()) ?: ""
        val time = Clock.now() - start
        Logger.debug("<-- $responseCode $responseMessage $url (${time}ms)")
        Logger.debug(errorBody)
        Logger.debug("<-- END HTTP")
        throw HttpException(responseCode, errorBody)
    } else {
        val body = inputStream.readBytes().toString(Charset.defaultCharset())
        val time = Clock.now() - start
        Logger.debug("<-- $responseCode $responseMessage $url (${time}ms)")
        Logger.debug(body)
        Logger.debug("<-- END HTTP (${body.length}-byte body)")
        HttpResponse(responseCode, responseMessage, body)
    }
}

/**
 * The anonymous TypeToken keeps the reified generic type, so lists and maps parse with their
 * element types.
 */
internal inline fun <reified T> HttpResponse.transform(): T? {
    val gson = Gson()
    return gson.fromJson(body, object : TypeToken<T>() {}.type)
}

internal fun HttpURLConnection.withTimeouts(
    connectTimeout: Int,
    readTimeout: Int
): HttpURLConnection {
    this.connectTimeout = connectTimeout
    this.readTimeout = readTimeout
    return this
}

internal fun HttpURLConnection.withHeader(key: String, value: String): HttpURLConnection {
    setRequestProperty(key, value)
    return this
}

internal fun HttpURLConnection.withDoOutput(value: Boolean): HttpURLConnection {
    doOutput = value
    return this
}

/**
 * Throws ClassCastException if the connection is not HTTP.
 */
internal fun URLConnection.asHttpConnection(): HttpURLConnection {
    return (this as HttpURLConnection)
}

internal val HttpURLConnection.isSuccessStatus: Boolean
    @Throws(IOException::class)
    get() {
        val code = responseCode
        // Codes 200 to 299 inclusive count as success, and every other code, including 3xx, is an
        // error status.
        return code in 200..299
    }

internal val HttpURLConnection.isErrorStatus: Boolean
    @Throws(IOException::class)
    get() = !isSuccessStatus
