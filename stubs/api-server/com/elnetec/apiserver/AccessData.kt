package com.elnetec.apiserver

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject

/**
 * The stand-in server's access data: an audiobook's license channels and sharing info for an account,
 * whether the account may listen to it, its alert and its seeded reviews, from api-server.json's keys "licenses",
 * "purchases" (each e-mail account's one-off purchases), "sharing", "alerts" and "reviews".
 */
internal object AccessData {

    /**
     * Audiobook [book]'s access for the account of [profile]: its served channels, the one-off one bought or to buy, and
     * a SUBSCRIPTION channel for a club audiobook (one may listen with the club, else join it).
     */
    fun license(data: JsonObject, book: JsonObject, profile: JsonObject, link: (String) -> JsonObject): JsonObject {
        val id = book["id"].asString
        val hasClub = profile["has_club"]?.asBoolean ?: false
        val bought = data["purchases"].asJsonObject[profile["email"]?.takeUnless { it.isJsonNull }?.asString.orEmpty()]
            ?.asJsonArray?.any { it.asString == id } == true
        val channels = data["licenses"].asJsonObject[id]?.deepCopy()?.asJsonObject ?: JsonObject()
        channels["ONE_OFF"]?.asJsonObject?.addProperty("state", if (bought) "CAN_LISTEN" else "CAN_BUY")
        if (book["club"].asBoolean) channels.add("SUBSCRIPTION", JsonObject().apply {
            addProperty("state", if (hasClub) "CAN_LISTEN" else "CAN_BUY")
            if (!hasClub) addProperty("deeplink", "elnetec://club")
        })
        return JsonObject().apply {
            addProperty("audiobook", id)
            add("channels", channels)
            add("_links", JsonObject().apply { add("self", link("/user/license-channels?audiobook=$id")) })
            add("_embedded", JsonObject().apply { data["sharing"].asJsonObject[id]?.let { add("app:sharing-info", it) } })
        }
    }

    /** Whether the account of [profile] holds a license for audiobook [book]: one of its channels lets it listen. */
    fun canListen(data: JsonObject, book: JsonObject, profile: JsonObject): Boolean =
        license(data, book, profile) { JsonObject() }["channels"].asJsonObject.entrySet()
            .any { it.value.asJsonObject["state"].asString == "CAN_LISTEN" }

    /** Audiobook [id]'s alert, or null. */
    fun alert(data: JsonObject, id: String): JsonElement? = data["alerts"].asJsonObject[id]

    /** The reviews seeded for product [id]. */
    fun reviews(data: JsonObject, id: String): List<JsonObject> = (data["reviews"].asJsonObject[id] as? JsonArray)
        ?.map { it.deepCopy().asJsonObject.apply { addProperty("product_id", id) } }.orEmpty()
}
