/*
 * OkHttp interceptor that logs each call through Timber around chain.proceed. Before the call it
 * logs the request line, headers and body; after it, the status, headers and a capped copy of the
 * body. The flags come from the level.
 */
package com.microsoft.clarity.httplog

import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer
import timber.log.Timber

/**
 * Logs the API client's calls at [level]: Info the request line and the answer's status, Headers also the headers,
 * Body also the bodies, All both; None nothing.
 */
class HttpLogInterceptor(private val level: HttpLogLevel) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // With None the call passes through untouched; nothing is read or logged.
        if (level == HttpLogLevel.None) return chain.proceed(request)
        val headers = level == HttpLogLevel.Headers || level == HttpLogLevel.All
        val bodies = level == HttpLogLevel.Body || level == HttpLogLevel.All
        Timber.d("--> %s %s", request.method, request.url)
        if (headers) Timber.d("%s", request.headers)
        // The request body is written into a scratch buffer so it can be read as UTF-8.
        if (bodies) request.body?.let { body -> Timber.d("%s", Buffer().also(body::writeTo).readUtf8()) }
        val response = chain.proceed(request)
        Timber.d("<-- %d %s", response.code, request.url)
        if (headers) Timber.d("%s", response.headers)
        // peekBody copies at most MAX_BODY bytes, here 64 KiB, and leaves the response body unread
        // for the caller.
        if (bodies) Timber.d("%s", response.peekBody(MAX_BODY).string())
        return response
    }

    private companion object {
        const val MAX_BODY = 64 * 1024L
    }
}
