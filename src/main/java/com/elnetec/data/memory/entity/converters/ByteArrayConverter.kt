/*
 * Converts byte arrays to single-line Base64 text for storage and back again; null passes through
 * as null in both directions.
 */
package com.elnetec.data.memory.entity.converters

import android.util.Base64
import com.microsoft.clarity.bo.h

/**
 * Stores a byte array as Base64 text.
 */
class ByteArrayConverter : h<String, ByteArray>() {
    override fun getDBValue(model: ByteArray?): String? =
        model?.let { Base64.encodeToString(it, Base64.NO_WRAP) }

    override fun getModelValue(data: String?): ByteArray? = data?.let { Base64.decode(it, Base64.NO_WRAP) }
}
