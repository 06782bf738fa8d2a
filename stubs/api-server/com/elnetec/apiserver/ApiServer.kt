package com.elnetec.apiserver

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.Executors
import javax.imageio.ImageIO
import kotlin.math.sin

/**
 * Stand-in for the app's REST API server (HAL+JSON, commands posted by name to /commands, errors
 * as vnd.error), on 127.0.0.1. It serves the catalog of its data file api-server.json, keeps
 * accounts, tokens and each account's favourites, ratings, reviews, progress, devices and consents
 * in memory, and makes at start a one-second WAV for every audiobook's media and a plain PNG for
 * every image.
 */
object ApiServer {
    private val gson = Gson()
    private var server: HttpServer? = null
    private lateinit var base: String
    private lateinit var data: JsonObject
    private lateinit var wav: ByteArray
    private lateinit var png: ByteArray
    private val accounts = mutableListOf<Account>()
    private val tokens = mutableMapOf<String, Session>()
    private val refreshIds = mutableMapOf<String, Session>()

    /** Starts the server on [port] (0 picks a free one) and returns its base URL, ending in "/". */
    @Synchronized
    fun start(port: Int = 0): String {
        stop()
        val http = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        base = "http://127.0.0.1:${http.address.port}"
        data = JsonParser.parseString(javaClass.getResource("/api-server.json")!!.readText()
            .replace("{api}", base)).asJsonObject
        wav = makeWav()
        png = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB)
            .apply { for (x in 0 until 64) for (y in 0 until 64) setRGB(x, y, 0x1E3A5F) }, "png", it) }.toByteArray()
        // A start drops every account, token and refresh id from the last run. It then rebuilds
        // the accounts from the data file, moving each one's password out of its profile, so no
        // change a client made outlives a restart.
        accounts.clear(); tokens.clear(); refreshIds.clear()
        data["accounts"].asJsonArray.forEach { a ->
            accounts += Account(false).apply {
                profile.asMap().putAll(a.asJsonObject.asMap()); password = profile.remove("password").asString
            }
        }
        // Each request is handled under the object's lock, so the shared lists and maps are
        // changed by one request at a time even though two threads serve them.
        http.createContext("/") { exchange -> synchronized(this) { handle(exchange) } }
        http.executor = Executors.newFixedThreadPool(2) { Thread(it, "api-server").apply { isDaemon = true } }
        http.start()
        server = http
        return "$base/"
    }

    @Synchronized
    fun stop() {
        server?.stop(0)
        server = null
    }

    /** Lets every token lapse, as time would; their refresh ids stay valid. */
    @Synchronized
    fun expireTokens() = tokens.values.forEach { it.expiresAt = Date(0) }

    private class Account(anonymous: Boolean) {
        val id = UUID.randomUUID().toString()
        val profile: JsonObject = data["user"].asJsonObject.deepCopy().apply { addProperty("is_anonymous", anonymous) }
        var password: String? = null
        val favourites = mutableListOf<String>()
        val ratings = linkedMapOf<String, JsonObject>()
        val reviews = linkedMapOf<String, JsonObject>()
        val progress = linkedMapOf<String, JsonObject>()
        val recentlyPlayed = mutableListOf<String>()
        val devices = mutableListOf<JsonObject>()
        var player: JsonObject = JsonObject()
        var consent: JsonObject = obj("consent_string" to null, "wp_data_protection_string" to null,
            "consent_date" to null, "is_outdated" to true)
        val requests = mutableListOf<JsonObject>()
        var secondsPlayed = 0
    }

    private class Session(val account: Account, val deviceId: String) {
        val token = UUID.randomUUID().toString()
        val refreshId = UUID.randomUUID().toString()
        var expiresAt = Date(System.currentTimeMillis() + data["token_lifetime_seconds"].asLong * 1000)
    }

    private class Failure(val status: Int, val body: JsonObject) : Exception()

    private fun handle(exchange: HttpExchange) {
        var status = 200
        var type = "application/hal+json"
        val bytes = try {
            val path = exchange.requestURI.path.trim('/').split('/')
            val query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }
                .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
            if (path[0] == "media" || path[0] == "img") {
                type = if (path[0] == "img") "image/png" else "audio/wav"
                if (path[0] == "img") png else wav
            } else if (path[0] == "purchase") {
                type = "text/html; charset=utf-8"
                purchasePage(path[1])
            } else {
                val body = if (exchange.requestMethod == "POST") command(exchange, JsonParser.parseString(
                    exchange.requestBody.readBytes().decodeToString()).asJsonObject) else get(exchange, path, query)
                if (body == null) status = 204
                body?.toString()?.toByteArray() ?: ByteArray(0)
            }
        } catch (e: Exception) {
            // Any other exception becomes a 400 vnd.error whose message carries the exception's
            // text, for example a missing field or a page number that is not an integer.
            val f = e as? Failure ?: error(400, "Bad request: $e", "", "bad_request")
            status = f.status
            type = "application/vnd.error+json"
            f.body.toString().toByteArray()
        }
        exchange.responseHeaders.add("Content-Type", type)
        /**
         * A length of -1 tells HttpServer that the response has no body, as for the 204 of a
         * command that returns nothing.
         */
        exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun get(exchange: HttpExchange, path: List<String>, query: Map<String, String>): JsonElement {
        when (path[0]) {
            "visitor" -> return data["visitor"].deepCopy().asJsonObject.apply { add("catalogs", data["catalogs"]) }
            "app-config" -> return data["app_config"].asJsonObject
        }
        val account = session(exchange).account
        return when (path[0]) {
            "user" -> if (path.size == 1) user(account) else userResource(account, path[1], query)
            "screens" -> screen(path[1], account)
            "categories" -> hal("/categories", "app:category" to categories().map { category(it) })
                .apply { addProperty("count", categories().size) }
            "products" -> productList(query)
            "audiobooks" -> if (path.getOrNull(2) == "attachments") page("/audiobooks/${audiobook(path[1])["id"].asString}/attachments",
                query, attachmentsOf(path[1]), "app:attachment")
            else if (path.getOrNull(2) == "reviews") page("/audiobooks/${audiobook(path[1])["id"].asString}/reviews", query,
                reviewsOf(path[1]), "app:user-product-review")
            else if (path.getOrNull(2) == "recommended-after") recommendedAfter(audiobook(path[1]))
            else if (path.size > 2) media(audiobook(path[1]), account) else audiobookDetails(audiobook(path[1]))
            "packs" -> packDetails()
            "content-languages" -> data["content_languages"]
            else -> throw notFound()
        }
    }

    private fun user(a: Account): JsonObject {
        val links = mutableMapOf("self" to "/user", "app:homescreen" to "/screens/home",
            "app:screen:catalog" to "/screens/catalog", "app:screen:join-club" to "/screens/club",
            "app:club-audiobook-list" to "/products?club=true", "app:user-product-review" to "/user/reviews")
        listOf("inbox", "recently-played", "favourites", "ratings", "subscription", "playback-progresses", "player",
            "activation-methods", "shelf", "algolia-search-context", "associated-devices", "tcf-agreement", "license-channels")
            .forEach { links["app:$it"] = "/user/$it" }
        links["app:kids"] = "/user/kids"
        val limit = obj("user_limit_in_seconds" to a.secondsPlayed, "associated_devices_limit_in_seconds" to 0,
            "total_limit_in_seconds" to data["playback_limit_in_seconds"].asInt)
        return a.profile.deepCopy().apply {
            addProperty("id", a.id)
            addProperty("tracking_id", a.id.take(8))
            add("_links", JsonObject().apply { links.forEach { (rel, href) -> add(rel, link(href)) } })
            add("_embedded", obj("app:playback-limit" to limit))
        }
    }

    private fun userResource(a: Account, rel: String, query: Map<String, String>): JsonObject = when (rel) {
        "favourites" -> page("/user/favourites", query, a.favourites.map(::product))
        "shelf" -> page("/user/shelf", query, a.recentlyPlayed.map(::product))
        "recently-played" -> hal("/user/recently-played", "app:product" to a.recentlyPlayed.map(::product))
        "ratings" -> hal("/user/ratings", "app:rating" to a.ratings.values.toList())
        "reviews" -> page("/user/reviews", query, a.reviews.values.toList(), "app:user-product-review")
        "playback-progresses" -> hal("/user/playback-progresses", "app:playback-progress" to a.progress.values.toList())
        "player" -> a.player
        "subscription" -> obj("is_active" to (a.profile["has_club"]?.asBoolean ?: false), "has_active_phone_bill_subscription" to false,
            "has_active_itunes_subscription" to false)
        "activation-methods" -> obj("methods" to listOf(obj("id" to "gp-month", "type" to "google_play",
            "platforms" to listOf("android"), "plan_long_description" to listOf("Klub przez miesiąc"),
            "display_price" to "29,99 zł", "price" to obj("amount" to "29.99", "currency" to "PLN"))))
        "algolia-search-context" -> obj("index" to a.profile["algolia_index_name"].asString,
            "select_facets" to listOf(obj("name" to "category", "values" to categories().map { it["name"].asString })),
            "restrict_facets" to listOf<Any>())
        "associated-devices" -> data["device_limits"].asJsonObject.let { l ->
            obj("kids_limit" to l["kids"].asInt, "family_limit" to l["family"].asInt,
                "kids" to a.devices.filter { it["kind"].asString == "kids" }, "family" to a.devices.filter { it["kind"].asString == "family" })
        }
        "kids" -> obj("kids_limit" to data["device_limits"]["kids"].asInt, "kids" to a.devices.filter { it["kind"].asString == "kids" })
        "tcf-agreement" -> a.consent
        "license-channels" -> AccessData.license(data, audiobook(query["audiobook"] ?: ""), a.profile, ::link)
        "inbox" -> page("/user/inbox", query, data["messages"].asJsonArray.map { it.asJsonObject }, "app:message")
        else -> throw notFound()
    }

    /** A screen's sections; those marked anonymous_only go to anonymous accounts only, registered_only to the others. */
    private fun screen(name: String, account: Account): JsonObject {
        val anonymous = account.profile["is_anonymous"].asBoolean
        val sections = (data["screens"].asJsonObject[name] ?: throw notFound()).asJsonArray
            .filter { if (anonymous) !it.asJsonObject.has("registered_only") else !it.asJsonObject.has("anonymous_only") }.mapIndexed { i, s ->
            val section = s.deepCopy().asJsonObject
            section.remove("anonymous_only"); section.remove("registered_only")
            section.addProperty("id", "$name-$i")
            val embedded = JsonObject()
            section.remove("products")?.let { ids -> embedded.add("app:product", gson.toJsonTree(ids.asJsonArray.map { product(it.asString) })) }
            section.remove("categories")?.let { ids -> embedded.add("app:category", gson.toJsonTree(ids.asJsonArray.map { category(category(it.asString)) })) }
            // The account's catalogs: its own first.
            section.remove("catalogs")?.let { embedded.add("app:catalog", JsonArray().apply { data["catalogs"].asJsonArray
                .sortedBy { it["catalog_id"].asString != account.profile["catalog"]?.asString }.forEach(::add) }) }
            section.remove("club_categories")?.let { ids -> embedded.add("app:club-category", gson.toJsonTree(ids.asJsonArray.map { category(category(it.asString)) })) }
            section.apply { add("_embedded", embedded) }
        }
        return hal("/screens/$name", "app:screen-section" to sections)
    }

    private fun productList(query: Map<String, String>): JsonObject {
        val (key, id) = query.entries.first { it.key != "page" && it.key != "order" }
        val items = if (key == "pack") data["pack"]["episodes"].asJsonArray.map { it.asString }
        else audiobooks().filter {
            when (key) {
                "club" -> it["club"].asBoolean
                "query" -> it["name"].asString.contains(id, ignoreCase = true)
                else -> it[key].asString == id
            }
        }.map { it["id"].asString }
        return page("/products?$key=${java.net.URLEncoder.encode(id, "UTF-8")}", query, items.map(::product))
    }

    /**
     * One page of [items], by publication date when the query asks for an order ("asc" or "desc"); a next link,
     * in the same order, while pages remain.
     */
    private fun page(path: String, query: Map<String, String>, all: List<JsonObject>, rel: String = "app:product"): JsonObject {
        val order = query["order"]
        val byDate = all.sortedBy { it["published_at"]?.takeIf { d -> !d.isJsonNull }?.asString.orEmpty() }
        val items = when (order) { "asc" -> byDate; "desc" -> byDate.reversed(); else -> all }
        val size = data["page_size"].asInt
        val page = query["page"]?.toInt() ?: 1
        // The page count is rounded up and is at least one. For example, 21 items at a page size
        // of 10 give 3 pages, and page 3 holds only the last item. The next link is added only on
        // pages before the last.
        val pages = maxOf(1, (items.size + size - 1) / size)
        val json = hal(path, rel to items.drop((page - 1) * size).take(size))
        val next = path + (if ('?' in path) "&" else "?") + (order?.let { "order=$it&" } ?: "") + "page=${page + 1}"
        if (page < pages) json["_links"].asJsonObject.add("next", link(next))
        return json.apply { addProperty("page", page); addProperty("pages", pages); addProperty("total", items.size) }
    }

    private fun audiobooks() = data["audiobooks"].asJsonArray.map { it.asJsonObject }
    private fun categories() = data["categories"].asJsonArray.map { it.asJsonObject }
    private fun audiobook(id: String) = audiobooks().firstOrNull { it["id"].asString == id } ?: throw notFound()
    private fun category(id: String) = categories().firstOrNull { it["id"].asString == id } ?: throw notFound()
    private fun image(id: String) = "$base/img/$id.png"

    private fun product(id: String): JsonObject {
        val pack = data["pack"].asJsonObject
        if (id == pack["id"].asString) return obj("id" to id, "name" to pack["name"], "rating" to pack["rating"],
            "image_url" to image(id), "cycle_type" to pack["cycle_type"], "deeplink" to "elnetec://pack/$id",
            "_links" to obj("self" to link("/packs/$id"), "app:cycle" to link("/packs/$id")))
        val a = audiobook(id)
        return obj("id" to id, "name" to a["name"], "rating" to a["rating"], "rating_count" to a["rating_count"],
            "image_url" to image(id), "description" to "${a["name"].asString}: opis", "deeplink" to "elnetec://audiobook/$id",
            "is_available_in_subscription" to a["club"], "published_at" to a["published_at"],
            "tracks_duration_in_ms" to WAV_MS, "_links" to obj("self" to link("/audiobooks/$id"), "app:audiobook" to link("/audiobooks/$id")))
    }

    private fun person(kind: String, id: String) = obj("id" to id, "name" to data[kind + "s"][id],
        "_links" to obj("self" to link("/${kind}s/$id"), "app:product-list" to link("/products?$kind=$id")))

    private fun category(c: JsonObject) = obj("id" to c["id"], "name" to c["name"], "image_url" to image(c["id"].asString),
        "_links" to obj("self" to link("/categories/${c["id"].asString}"), "app:product-list" to link("/products?category=${c["id"].asString}")))

    private fun reviewsOf(id: String) = accounts.mapNotNull { it.reviews[id] } + AccessData.reviews(data, id)

    private fun attachmentsOf(id: String) = data["attachments"].asJsonObject[id]?.asJsonArray?.map { it.asJsonObject }.orEmpty()

    private fun audiobookDetails(a: JsonObject): JsonObject {
        val id = a["id"].asString
        val inPack = data["pack"]["episodes"].asJsonArray.any { it.asString == id }
        return hal("/audiobooks/$id", "app:author" to listOf(person("author", a["author"].asString)),
            "app:lector" to listOf(person("lector", a["lector"].asString)),
            "app:publisher" to listOf(person("publisher", a["publisher"].asString)),
            "app:category" to listOf(category(category(a["category"].asString))),
            "app:contained-in" to if (inPack) listOf(product(data["pack"]["id"].asString)) else listOf(),
            "app:user-product-review" to reviewsOf(id), "app:attachment" to attachmentsOf(id)).apply {
            listOf("id", "name", "rating", "rating_count", "published_at").forEach { add(it, a[it]) }
            addProperty("description_html", "<p>${a["name"].asString}</p>")
            addProperty("image_url", image(id))
            addProperty("sample_url", "$base/media/$id.wav")
            addProperty("sample_duration_in_minutes", 1)
            add("duration", a["minutes"])
            AccessData.alert(data, id)?.let { add("alert", it) }
        }
    }

    private fun packDetails(): JsonObject {
        val p = data["pack"].asJsonObject
        val id = p["id"].asString
        return hal("/packs/$id", "app:contained-in" to listOf<JsonObject>(), "app:user-product-review" to reviewsOf(id)).apply {
            listOf("id", "name", "rating", "rating_count", "updated_at", "cycle_type").forEach { add(it, p[it]) }
            addProperty("description_html", "<p>${p["name"].asString}</p>")
            addProperty("image_url", image(id))
            addProperty("count", p["episodes"].asJsonArray.size())
            addProperty("is_available_in_subscription", true)
            add("_links", obj("self" to link("/packs/$id"), "app:product-list" to link("/products?pack=$id")))
        }
    }

    /** What to listen to after audiobook [a]: the data file's recommendations, other than [a]. */
    private fun recommendedAfter(a: JsonObject) = data["recommended_after"].asJsonObject.let { r ->
        hal("/audiobooks/${a["id"].asString}/recommended-after", "app:product" to r["products"].asJsonArray
            .map { it.asString }.filter { it != a["id"].asString }.map(::product)).apply { add("autoplay", r["autoplay"]) }
    }

    /** Audiobook [a]'s media files, for an [account] that holds a license for it. */
    private fun media(a: JsonObject, account: Account): JsonObject {
        val id = a["id"].asString
        if (!AccessData.canListen(data, a, account.profile)) throw error(403, "Playback refused", "", "access_denied")
        val file = obj("id" to "$id-1", "size_in_bytes" to wav.size, "duration_in_ms" to WAV_MS,
            "stream_location" to "$base/media/$id.wav", "file_location" to "$base/media/$id.wav")
        return obj("audio_files" to obj("id" to id, "size_in_bytes" to wav.size, "sample_duration_in_ms" to WAV_MS,
            "files" to listOf(file), "toc" to listOf(obj("title" to a["name"], "duration_in_ms" to WAV_MS))))
    }

    private fun command(exchange: HttpExchange, c: JsonObject): JsonObject? {
        fun s(name: String) = c[name]?.takeUnless { it.isJsonNull }?.asString
        fun existing(id: String?) = id?.also { product(it) } ?: throw notFound()
        when (s("name")) {
            "AuthenticateAnonymously" -> return token(Account(true).also {
                accounts += it; it.profile.addProperty("catalog", s("catalog_id") ?: data["visitor"]["catalog_id"].asString)
            }, s("device_id")!!)
            "Authenticate" -> {
                val account = accounts.firstOrNull { it.profile["email"]?.asString == s("email") && it.password == s("password") }
                    ?: throw error(401, "Invalid credentials", "password", "invalid_credentials")
                val catalog = account.profile["catalog"].asString
                if (s("catalog_id") != null && s("catalog_id") != catalog) throw error(409, "Wrong catalog", "catalog_id",
                    "catalog_mismatch").apply { body.add("catalogs", JsonArray().apply { data["catalogs"].asJsonArray.filter { it.asJsonObject["catalog_id"].asString == catalog }.forEach(::add) }) }
                return token(account, s("device_id")!!)
            }
            "AuthenticateWithPlay" -> return token(Account(false).also { accounts += it }, s("device_id")!!)
            "RefreshToken" -> {
                // A refresh id works only once: it and its old token are dropped before a new pair
                // is issued for the same account.
                val old = refreshIds.remove(s("refresh_id")) ?: throw error(401, "Invalid refresh id", "refresh_id", "invalid_token")
                tokens.remove(old.token)
                return token(old.account, s("device_id")!!)
            }
            "RegisterUser" -> {
                if (c["terms_of_service"]?.asBoolean != true) throw error(422, "Terms not accepted", "terms_of_service", "required")
                if (accounts.any { it.profile["email"]?.asString == s("email") }) throw error(409, "E-mail taken", "email", "email_taken")
                val current = sessionOrNull(exchange)
                val account = current?.account?.takeIf { it.profile["is_anonymous"].asBoolean } ?: Account(false).also { accounts += it }
                account.profile.addProperty("is_anonymous", false)
                account.profile.addProperty("email", s("email"))
                account.profile.addProperty("marketing_consent", c["marketing_consent"].asBoolean)
                account.password = s("password")
                return token(account, current?.deviceId ?: "web")
            }
            "RequestPasswordReset" -> if (accounts.none { it.profile["email"]?.asString == s("email") })
                throw error(422, "No account with this e-mail", "email", "unknown_email") else return null
        }
        val session = session(exchange)
        val a = session.account
        when (s("name")) {
            "RevokeSession" -> tokens.values.filter { it.account == a && it.deviceId == s("device_id") }
                .forEach { tokens.remove(it.token); refreshIds.remove(it.refreshId) }
            "AddEmail", "ChangeEmail" -> changeEmail(a, s("email"))
            "ChangePassword" -> {
                if (a.password != s("old_password")) throw error(422, "Wrong password", "old_password", "invalid_password")
                a.password = s("new_password")
            }
            "ChangePreferredLanguages" -> a.profile.add("preferred_languages", c["languages"])
            "EnableMarketingConsent", "DisableMarketingConsent" -> a.profile.addProperty("marketing_consent", s("name")!!.startsWith("Enable"))
            "EnablePushMarketingConsent", "DisablePushMarketingConsent" -> a.profile.addProperty("push_marketing_consent", s("name")!!.startsWith("Enable"))
            "SaveUserTcfAgreement" -> a.consent = obj("consent_string" to s("consent_string"), "wp_data_protection_string" to s("wp_data_protection_string"),
                "consent_date" to s("consent_date"), "is_outdated" to false)
            "UpdateFirebaseId", "RequestAccountRemoval", "ReportPurchaseIntent" -> a.requests += c
            "AddToFavourites" -> existing(s("product_id")).let { if (it !in a.favourites) a.favourites.add(0, it) }
            "RemoveFromFavourites" -> a.favourites.remove(s("product_id"))
            "RemoveRecentlyPlayed" -> a.recentlyPlayed.remove(s("audiobook_id"))
            "RateAndReviewProduct" -> {
                val id = existing(s("product_id"))
                a.ratings[id] = obj("id" to "$id-${a.id.take(8)}", "value" to c["rating"].asInt, "product_id" to id, "rated_at" to now())
                if (s("review") != null) a.reviews[id] = obj("id" to "$id-${a.id.take(8)}", "product_id" to id, "status" to "in_moderation",
                    "review" to s("review"), "author_signature" to (s("author_signature") ?: ""), "rating" to c["rating"].asInt, "reviewed_at" to now())
            }
            "RegisterGoogleSubscription" -> { a.profile.addProperty("has_club", true); a.profile.addProperty("has_active_google_subscription", true) }
            "AddKidsDevice", "AddFamilyDevice" -> {
                val kind = if (s("name") == "AddKidsDevice") "kids" else "family"
                if (a.devices.count { it["kind"].asString == kind } >= data["device_limits"][kind].asInt)
                    throw error(403, "Device limit reached", "", "device_limit_exceeded")
                val id = UUID.randomUUID().toString().take(8)
                val code = (100000..999999).random().toString()
                return obj("id" to id, "name" to (s("kid_name") ?: s("family_name")), "status" to "pending",
                    "code" to code, "activation_url" to "$base/activate/$id", "created_at" to now(), "kind" to kind,
                    "shared_audiobooks" to listOfNotNull(s("initial_shared_audiobook_id")?.let(::existing))).also { a.devices += it }
            }
            "ActivateKidsDevice" -> {
                // The kid's device (device_id) pairs with the parent's device that the code was made for.
                val device = accounts.flatMap { it.devices }.firstOrNull { it["code"]?.takeUnless { c -> c.isJsonNull }?.asString == s("code") }
                    ?: throw error(422, "Wrong code", "code", "invalid_code")
                device.addProperty("status", "active"); device.addProperty("activated_at", now()); device.add("code", JsonNull.INSTANCE)
            }
            "RemoveKidsDevice" -> a.devices.removeIf { it["id"].asString == s("kids_device_id") }
            "RemoveFamilyDevice" -> a.devices.removeIf { it["id"].asString == s("associated_device_id") }
            "StartPlayback" -> {
                val book = audiobook(s("audiobook_id")!!)
                if (a.secondsPlayed >= data["playback_limit_in_seconds"].asInt) throw error(403, "Playback limit reached", "", "playback_limit_exceeded")
                a.player = obj("device_id" to session.deviceId, "device_name" to "Android", "audiobook_id" to book["id"], "audiobook_name" to book["name"])
                a.recentlyPlayed.remove(book["id"].asString); a.recentlyPlayed.add(0, book["id"].asString)
            }
            "SavePlaybackProgress" -> {
                val id = audiobook(s("audiobook_id")!!)["id"].asString
                val position = c["position"].asInt
                // Every track here is WAV_MS (1000 ms) long, so a position of 500 gives 50, and
                // any position of 1000 or more is capped at 100.
                a.progress[id] = obj("product_id" to id, "position" to position, "device" to s("device"), "device_id" to session.deviceId,
                    "progress" to minOf(100, position * 100 / WAV_MS))
            }
            "SavePlaybackTime" -> a.secondsPlayed += (c["listening_time_ms"]?.takeUnless { it.isJsonNull }?.asInt
                ?: (c["stopped_at"].asInt - c["started_at"].asInt)) / 1000
            "RequestDrmLicense" -> return obj("license" to java.util.Base64.getEncoder().encodeToString(("license:" + s("key_id")).toByteArray()),
                "expires_at" to format(Date(System.currentTimeMillis() + (c["license_lifetime_in_minutes"]?.takeUnless { it.isJsonNull }?.asLong ?: 60L) * 60000)))
            else -> throw error(400, "Unknown command", "name", "unknown_command")
        }
        return null
    }

    private fun token(account: Account, deviceId: String): JsonObject {
        val session = Session(account, deviceId)
        tokens[session.token] = session
        refreshIds[session.refreshId] = session
        return obj("token" to session.token, "refresh_id" to session.refreshId, "expires_at" to format(session.expiresAt))
    }

    private fun sessionOrNull(exchange: HttpExchange) =
        tokens[exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")]?.takeIf { it.expiresAt.after(Date()) }

    private fun session(exchange: HttpExchange) =
        sessionOrNull(exchange) ?: throw error(401, "Unauthorized", "Authorization", "invalid_token")

    private fun error(status: Int, message: String, property: String, code: String) = Failure(status,
        obj("message" to message, "_embedded" to obj("app:error" to listOf(obj("property" to property, "code" to code)))))

    private fun notFound() = error(404, "Not found", "", "not_found")

    private fun link(href: String) = obj("href" to if (href.startsWith("/")) base + href else href)

    private fun hal(self: String, vararg embedded: Pair<String, List<JsonObject>>) =
        obj("_links" to obj("self" to link(self)), "_embedded" to obj(*embedded))

    private fun obj(vararg pairs: Pair<String, Any?>) = JsonObject().apply {
        pairs.forEach { (k, v) -> add(k, if (v is JsonElement) v else if (v == null) JsonNull.INSTANCE else gson.toJsonTree(v)) }
    }

    private fun format(date: Date) = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US)
        .apply { timeZone = TimeZone.getTimeZone("UTC") }.format(date)

    private fun now() = format(Date())

    private const val WAV_MS = 1000

    private operator fun JsonElement.get(key: String): JsonElement = asJsonObject[key]

    /** One second of a 440 Hz tone, 8 kHz mono 16-bit PCM. */
    private fun makeWav(): ByteArray {
        val rate = 8000
        val pcm = ByteBuffer.allocate(rate * 2).order(ByteOrder.LITTLE_ENDIAN)
        repeat(rate) { pcm.putShort((sin(2 * Math.PI * 440 * it / rate) * 8000).toInt().toShort()) }
        val head = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN)
        head.put("RIFF".toByteArray()).putInt(36 + rate * 2).put("WAVEfmt ".toByteArray()).putInt(16)
            .putShort(1).putShort(1).putInt(rate).putInt(rate * 2).putShort(2).putShort(16)
            .put("data".toByteArray()).putInt(rate * 2)
        return ByteArrayOutputStream().apply { write(head.array()); write(pcm.array()) }.toByteArray()
    }

    /** The web page where audiobook [id] is bought once, its one-off channel's link: the audiobook's name and price. */
    private fun purchasePage(id: String): ByteArray {
        val name = audiobook(id)["name"].asString
        val offer = data["licenses"].asJsonObject[id]?.asJsonObject?.get("ONE_OFF")?.asJsonObject ?: throw notFound()
        val price = (offer["discount_price"] ?: offer["price"]).asString
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>$name</title></head><body><h1>$name</h1><p>$price</p></body></html>"
            .toByteArray()
    }

    /** Gives [a] the e-mail [email], refused when empty or another account's. */
    private fun changeEmail(a: Account, email: String?) {
        if (email.isNullOrBlank()) throw error(422, "E-mail required", "email", "required")
        if (accounts.any { it != a && it.profile["email"]?.asString == email }) throw error(409, "E-mail taken", "email", "email_taken")
        a.profile.addProperty("email", email)
    }
}
