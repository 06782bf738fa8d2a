package com.microsoft.clarity.error

import com.elnetec.data.api.adapter.RetrofitException
import com.elnetec.data.api.model.ApiVndErrorResponse

/** The server's own message for a refused call (its vnd.error body), else this provider's message for [error]. */
fun ErrorMessageProvider.serverMessage(error: Throwable): String =
    (error as? RetrofitException)?.takeIf { it.getKind().isHttp() }?.convertBody(ApiVndErrorResponse::class.java)
        ?.message?.takeIf { it.isNotBlank() } ?: messageOf(error, false)
