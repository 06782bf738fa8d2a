/*
 * Converts a PlaybackLimit to and from one string holding its three second counts joined by
 * semicolons, with null mapped to null in both directions.
 */
package com.elnetec.data.memory.entity.converters

import com.elnetec.data.memory.entity.PlaybackLimit
import com.microsoft.clarity.bo.h

class PlaybackLimitConverter : h<String, PlaybackLimit>() {
    companion object {
        const val SEPARATOR = ";"
    }

    override fun getDBValue(model: PlaybackLimit?): String? {
        model?.let {
            // The order is user used, associated devices used, then total, so limits of 120, 30
            // and 3600 store as "120;30;3600".
            return "${it.userUsedLimitInS}$SEPARATOR${it.associatedDevicesUsedLimitInS}$SEPARATOR${it.totalLimitInS}"
        }
        return null
    }

    override fun getModelValue(data: String?): PlaybackLimit? {
        data?.let {
            val items = it.split(SEPARATOR)
            // Reading expects at least three integer fields in that same order.
            return PlaybackLimit(items[0].toInt(), items[1].toInt(), items[2].toInt())
        }
        return null
    }
}
