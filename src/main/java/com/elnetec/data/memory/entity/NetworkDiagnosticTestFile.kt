/*
 * Maps the Gson JSON keys "file" and "md5" to a test file URL and its md5 value.
 */
package com.elnetec.data.memory.entity

import com.google.gson.annotations.SerializedName

data class NetworkDiagnosticTestFile(
        @SerializedName("file")
        val fileUrl: String,
        @SerializedName("md5")
        val md5: String
)
