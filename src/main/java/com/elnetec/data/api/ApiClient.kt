/*
 * Wires one shared Gson, an OkHttp client and Retrofit into the ApiService every caller uses, with
 * each call carrying the bearer token held in ApiSession. A request passes first through the token
 * interceptor and then the logger, so the log shows the header that was actually sent. A 401
 * answer goes to renew, which refreshes the token through this same service and retries the call
 * once. The service and its client refer to each other, so the service is assigned only after the
 * client is built.
 */
package com.elnetec.data.api

import android.content.Context
import com.elnetec.R
import com.elnetec.data.api.adapter.ErrorHandlingCallAdapterFactory
import com.elnetec.data.api.request.RefreshTokenCommand
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.microsoft.clarity.httplog.HttpLogInterceptor
import com.microsoft.clarity.httplog.HttpLogLevel
import com.elnetec.data.api.adapter.HalTypeAdapterFactory
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.IOException

/**
 * Builds the app's [ApiService]: Gson with the HAL reader, OkHttp carrying the session's bearer
 * token and renewing it when the server refuses it, Retrofit with the error adapter.
 */
object ApiClient {
    /** The one format of every date the API sends and takes. */
    const val DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ssXXX"

    /**
     * Shared by the Retrofit converter and by any code that reads or writes API JSON itself, so
     * HAL resources and dates are handled the same way everywhere.
     */
    val gson: Gson = GsonBuilder()
        .registerTypeAdapterFactory(HalTypeAdapterFactory())
        .setDateFormat(DATE_FORMAT)
        .create()

    /** The service at the `api_base_url` setting, logging at the `http_log_level` one. */
    fun create(context: Context, session: ApiSession): ApiService =
        create(context.getString(R.string.api_base_url), session, HttpLogLevel.valueOf(context.getString(R.string.http_log_level)))

    fun create(baseUrl: String, session: ApiSession, logLevel: HttpLogLevel = HttpLogLevel.None): ApiService {
        // The authenticator needs the service, and the service is built from this client. The
        // lambda reads the variable only when a call is refused, which is after the assignment
        // below has run.
        lateinit var service: ApiService
        val client = OkHttpClient.Builder()
            .addInterceptor { chain ->
                val token = session.token
                // While signed out the request goes on without an Authorization header. Otherwise
                // the session's current token replaces any header the caller set.
                chain.proceed(if (token == null) chain.request() else chain.request().withToken(token.token))
            }
            .authenticator { _, response -> renew(response, session, service) }
            .addInterceptor(HttpLogInterceptor(logLevel))
            .build()
        service = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(ErrorHandlingCallAdapterFactory.create())
            .build()
            .create(ApiService::class.java)
        return service
    }

    /**
     * Retries a refused call that carried a token with a renewed one, once: a call refused again (a wrong password)
     * fails with its answer. While the refresh runs the session holds no token; a refused refresh leaves it signed out.
     */
    private fun renew(response: Response, session: ApiSession, service: ApiService): Request? {
        // A request sent without a token is never retried. That includes the refresh call itself,
        // because the session is empty while it runs, so a refused refresh cannot loop.
        val sent = response.request.header(AUTHORIZATION) ?: return null
        // A prior response means this request was already a retry, so a second refusal ends here.
        if (response.priorResponse != null) return null
        // Locking on the session makes concurrent refusals take turns, so only one of them
        // refreshes.
        synchronized(session) {
            val token = session.token ?: return null
            // Another thread renewed the token while this one waited, so the refused header holds
            // the old token. The call is retried with the current token and no second refresh
            // runs.
            if (sent != bearer(token.token)) return response.request.withToken(token.token)
            session.token = null
            val renewed = try {
                service.refreshToken(RefreshTokenCommand(token.refresh_id, session.deviceId)).execute().body()
            } catch (e: IOException) {
                // A network failure puts the old token back so later calls can try again. The
                // rethrown exception fails the refused call.
                session.token = token
                throw e
            }
            session.token = renewed
            // A null body leaves the session signed out and returns null, so OkHttp hands the 401
            // answer to the caller.
            return renewed?.let { response.request.withToken(it.token) }
        }
    }

    private const val AUTHORIZATION = "Authorization"

    private fun bearer(token: String) = "Bearer $token"

    private fun Request.withToken(token: String) = newBuilder().header(AUTHORIZATION, bearer(token)).build()
}
