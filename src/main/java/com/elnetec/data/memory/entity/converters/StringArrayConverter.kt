/*
 * Stores a string array as one semicolon-joined string and reads it back as an array.
 */
package com.elnetec.data.memory.entity.converters

import com.microsoft.clarity.bo.h

class StringArrayConverter : h<String, Array<String>>() {
    companion object {
        const val SEPARATOR = ";"
    }

    /**
     * Null and empty arrays both store as "", never null.
     */
    override fun getDBValue(model: Array<String>?): String? =
        if (!model.isNullOrEmpty()) model.joinToString(separator = SEPARATOR) else ""

    override fun getModelValue(data: String?): Array<String> {
        data?.let {
            // Blank parts are dropped, so "a;;b" reads back as [a, b].
            return it.split(SEPARATOR).filter { value -> value.isNotBlank() }.toTypedArray()
        }

        return arrayOf()
    }
}
