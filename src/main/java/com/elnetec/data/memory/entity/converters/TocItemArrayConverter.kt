package com.elnetec.data.memory.entity.converters

import com.elnetec.data.memory.entity.TocItem
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.microsoft.clarity.bo.h

class TocItemArrayConverter : h<String, Array<TocItem>>() {
    private val gson: Gson = GsonBuilder().create()

    /**
     * Gson writes a null array as the text "null".
     */
    override fun getDBValue(model: Array<TocItem>?): String = gson.toJson(model)

    /**
     * Null input, and the text "null", yield an empty array rather than null.
     */
    override fun getModelValue(data: String?): Array<TocItem> =
        if (data != null) gson.fromJson(data, Array<TocItem>::class.java) ?: arrayOf() else arrayOf()
}
