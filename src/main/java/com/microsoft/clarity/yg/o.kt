package com.microsoft.clarity.yg

import retrofit2.Response

/**
 * Helpers for Retrofit responses.
 */
object o {
    /** The error body of a failed response, null for a successful one. */
    fun b(response: Response<*>): okhttp3.ResponseBody? = response.errorBody()
}
