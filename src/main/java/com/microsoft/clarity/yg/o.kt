package com.microsoft.clarity.yg

import okhttp3.ResponseBody
import retrofit2.Response

/** Retrofit response helper called under this name only. */
object o {

    /** The error body of a failed response (null for a successful one). */
    fun errorBody(response: Response<*>): ResponseBody? = response.errorBody()
}
