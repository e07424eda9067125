// Backend replacement for the HelpOnTour server, which can't be had here. It runs on 127.0.0.1 (OkHttp's
// MockWebServer as the HTTP/WebSocket host), keeps its state in memory seeded from stubs/data/seed.json, and
// serves the app configuration, the artist configuration archive (built from stubs/data/artist-config), the
// REST API and the ActionCable websocket the app calls. It checks passwords and tokens and pages with Link headers.
package com.jalverel.helpontour.backend

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetAddress
import java.util.UUID
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest

class Backend(private val dataDir: File = File("stubs/data")) : Dispatcher() {

    private val server = MockWebServer()
    private val gson = Gson()
    private val seed = JsonParser.parseString(File(dataDir, "seed.json").readText()).asJsonObject
    private fun table(name: String) = seed.getAsJsonArray(name).map { it.asJsonObject }.toMutableList()

    val users = table("users")
    val sections = table("sections")
    val posts = table("posts")
    val comments = table("comments")
    val tourSections = table("tour_sections")
    val events = table("events")
    val notifications = table("notifications")
    val rewards = table("rewards")
    val transactions = table("transactions")
    val achievements = table("achievements")
    val livestream: JsonObject = seed.getAsJsonObject("livestream")
    val balances = seed.getAsJsonObject("balances").entrySet().associate { it.key.toInt() to it.value.asInt }.toMutableMap()
    val settings = mutableMapOf<Int, JsonArray>()
    val tokens = mutableMapOf<String, Int>()
    val pushTokens = mutableMapOf<Int, MutableSet<String>>()
    val likes = mutableSetOf<String>()
    val reports = mutableListOf<String>()
    val blocks = mutableMapOf<Int, MutableSet<Int>>()
    val claimedCodes = mutableMapOf<String, String>()
    val rsvps = mutableMapOf<String, Boolean>()
    val claims = mutableListOf<JsonObject>()
    val analytics = mutableListOf<String>()
    val playlists = mutableListOf<String>()
    /** The emails a verification code was sent to, in order. */
    val verificationCodesSent = mutableListOf<String>()
    private val cableClients = mutableListOf<Pair<WebSocket, MutableSet<String>>>()
    /** How many ActionCable websockets are open now. */
    val cableConnections: Int @Synchronized get() = cableClients.size

    /** The app configuration and the archive answer errors while set (to try the app's error paths). */
    @Volatile var failConfiguration = false
    @Volatile var failArchive = false
    /** The chats' messages answer errors while set (to try the comments screens' error paths). */
    @Volatile var failChats = false

    val base get() = server.url("/").toString()
    val configurationUrl get() = "${base}app-configuration.json"

    fun start(): Backend = apply {
        server.dispatcher = this
        server.start(InetAddress.getByName("127.0.0.1"), 0)
    }

    fun stop() {
        synchronized(this) { cableClients.toList() }.forEach { it.first.close(1001, "Server stopping") }
        // MockWebServer gives up after a few seconds on a connection still draining: the server is stopped all the same.
        runCatching { server.shutdown() }
    }

    override fun dispatch(request: RecordedRequest): MockResponse = synchronized(this) {
        try {
            route(request)
        } catch (e: HttpError) {
            json(mapOf("message" to e.message, "errors" to e.errors), e.code)
        }
    }

    private class HttpError(val code: Int, message: String, val errors: Map<String, List<String>>? = null) : Exception(message)

    private fun route(r: RecordedRequest): MockResponse {
        val url = r.requestUrl!!
        val path = url.encodedPath.trimEnd('/')
        val body: JsonObject by lazy { r.body.readUtf8().let { if (it.isBlank()) JsonObject() else JsonParser.parseString(it).asJsonObject } }
        val page = url.queryParameter("page")?.toInt() ?: 1
        val m = Route(r.method + " " + path)
        return when {
            m("GET /app-configuration.json") -> if (failConfiguration) throw HttpError(500, "Configuration unavailable") else json(appConfiguration())
            m("GET /artist-config.zip") -> if (failArchive) throw HttpError(500, "Archive unavailable") else MockResponse().setBody(okio.Buffer().write(archive()))
            m("GET /cable") -> MockResponse().withWebSocketUpgrade(CableListener())
            m("POST /analytics") -> { analytics += r.body.readUtf8(); MockResponse() }
            m("GET /hls/live.m3u8") && livestream.str("status") == "paused" -> throw HttpError(503, "The live stream is paused")
            m("GET /hls/live.m3u8") && livestream.str("status") == "finished" -> throw HttpError(404, "The live stream has ended")
            m("GET /hls/(\\w+).m3u8") -> MockResponse().also { playlists += m[1] }.setBody("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:2\n#EXTINF:2.0,\nsegment0.ts\n")
                .setHeader("Content-Type", "application/vnd.apple.mpegurl")
            m("GET /icons/([\\w-]+\\.png)") -> File(dataDir, "artist-config/icons/${m[1]}").takeIf { it.isFile }
                ?.let { MockResponse().setBody(okio.Buffer().write(it.readBytes())).setHeader("Content-Type", "image/png") } ?: throw HttpError(404, "No such image")
            m("GET /web/(.*)") -> MockResponse().setBody("<html><body>${m[1]}</body></html>")

            m("POST /api/users") -> signUp(body)
            m("POST /api/sessions") -> {
                val user = users.firstOrNull { it.str("email") == body.str("email") }
                if (user == null || user.str("password") != body.str("password")) throw HttpError(401, "Invalid email or password")
                session(user)
            }
            m("GET /api/users/me") -> json(userJson(me(r)))
            m("POST /api/users/me/email_verification") -> { verificationCodesSent += me(r).str("email")!!; json(JsonObject()) }
            m("PUT /api/users/me/email_verification") -> {
                val user = me(r)
                if (body.str("code") != user.str("verification_code")) throw HttpError(422, "Wrong verification code", mapOf("code" to listOf("is invalid")))
                user.addProperty("email_verified", true)
                json(userJson(user))
            }
            m("GET /api/users/me/achievements") -> {
                val id = me(r).int("id")
                json(achievements.map { a -> mapOf("id" to a.str("id"), "image_url" to "${base}icons/${a.str("id")}.png",
                    "locked" to a.getAsJsonArray("user_ids").none { it.asInt == id }) })
            }
            m("PATCH /api/users/(\\d+)(/email)?") -> json(userJson(updateUser(own(r, m.int(1)), body)))
            m("PATCH /api/users/(\\d+)/password") -> {
                val user = own(r, m.int(1))
                if (body.str("current_password") != user.str("password")) throw HttpError(422, "Current password is wrong", mapOf("current_password" to listOf("is wrong")))
                val password = body.str("password") ?: ""
                if (password.length < 8) throw HttpError(422, "Password is too short", mapOf("password" to listOf("is too short")))
                if (body.str("password_confirmation") != password) throw HttpError(422, "Password confirmation doesn't match", mapOf("password_confirmation" to listOf("doesn't match")))
                user.addProperty("password", password)
                json(userJson(user))
            }
            m("DELETE /api/users/(\\d+)") -> {
                val user = own(r, m.int(1))
                users.remove(user); tokens.values.removeAll { it == user.int("id") }
                MockResponse().setResponseCode(204)
            }
            m("GET /api/users/(\\w+)/public") -> {
                val user = users.firstOrNull { it.str("username") == m[1] } ?: throw HttpError(404, "User not found")
                json(mapOf("username" to user.str("username"), "avatar_url" to user.str("avatar_url"),
                    "fields" to listOf(mapOf("title" to "Country", "value" to user.str("country"))),
                    "links" to user.getAsJsonArray("links")?.map { it.asJsonObject }?.map { mapOf("title" to it.str("title"), "url" to base.trimEnd('/') + it.str("url")) }))
            }
            m("POST /api/users/(\\d+)/push_tokens") -> { pushTokens.getOrPut(own(r, m.int(1)).int("id")) { mutableSetOf() } += body.str("token")!!; json(JsonObject(), 201) }
            m("DELETE /api/users/(\\d+)/push_tokens") -> { pushTokens[own(r, m.int(1)).int("id")]?.remove(body.str("token")); MockResponse().setResponseCode(204) }
            m("POST /api/users/(\\d+)/block") -> {
                val target = m.int(1)
                if (users.none { it.int("id") == target }) throw HttpError(404, "User not found")
                blocks.getOrPut(me(r).int("id")) { mutableSetOf() } += target
                json(JsonObject())
            }
            m("POST /api/(comments|posts|users)/(\\d+)/report") -> { reports += "${m[1]}/${m[2]} by ${me(r).int("id")}"; json(JsonObject()) }

            m("GET /api/(updates|boards)/sections") -> json(sections.filter { it.str("feed") == m[1] }.map {
                mapOf("id" to it.int("id"), "title" to it.str("title"), "posts_url" to "${base}api/sections/${it.int("id")}/posts", "can_post" to it.bool("can_post"))
            })
            m("GET /api/sections/(\\d+)/posts") -> {
                val viewer = viewer(r)
                val blocked = blocks[viewer?.int("id")].orEmpty()
                paged(posts.filter { it.int("section_id") == m.int(1) && it.int("author_id") !in blocked }, page, 5, url) { postJson(it, viewer) }
            }
            m("POST /api/sections/(\\d+)/posts") -> {
                val user = me(r)
                val section = sections.firstOrNull { it.int("id") == m.int(1) } ?: throw HttpError(404, "Section not found")
                if (!section.bool("can_post")) throw HttpError(403, "Posting is not allowed here")
                val text = body.str("comment").orEmpty()
                if (text.isBlank() && (body.getAsJsonArray("images")?.size() ?: 0) == 0) throw HttpError(422, "Post can't be empty", mapOf("comment" to listOf("can't be blank")))
                val post = JsonObject().apply {
                    addProperty("id", (posts.maxOfOrNull { it.int("id") } ?: 0) + 1); addProperty("section_id", section.int("id"))
                    addProperty("author_id", user.int("id")); addProperty("comment", text); addProperty("published_at", now())
                    addProperty("image", (body.getAsJsonArray("images")?.size() ?: 0) > 0)
                }
                posts.add(0, post)
                json(postJson(post, user), 201)
            }
            m("GET /api/posts/(\\d+)") -> json(postJson(post(m.int(1)), viewer(r)))
            m("(POST|DELETE) /api/(posts|comments)/(\\d+)/like") -> {
                val user = me(r)
                val key = "${m[2]}/${m[3]}/${user.int("id")}"
                if (m[1] == "POST") likes += key else likes -= key
                json(likeJson(m[2], m.int(3), user))
            }

            m("(GET|POST) /api/chats/(\\d+)/messages") && failChats -> throw HttpError(500, "Comments unavailable")
            m("GET /api/chats/(\\d+)/messages") -> {
                val viewer = viewer(r)
                val blocked = blocks[viewer?.int("id")].orEmpty()
                paged(comments.filter { it.int("post_id") == m.int(1) && it.int("author_id") !in blocked }.sortedByDescending { it.int("id") }, page, 20, url) { commentJson(it, viewer) }
            }
            m("POST /api/chats/(\\d+)/messages") -> {
                val user = me(r)
                if (m.int(1) != livestreamChatId()) post(m.int(1))
                val text = (body.str("body") ?: body.str("message")).orEmpty()
                if (text.isBlank()) throw HttpError(422, "Message can't be empty", mapOf("body" to listOf("can't be blank")))
                val comment = addComment(m.int(1), user, text)
                body.get("reply_to_id")?.takeUnless { it.isJsonNull }?.let { comment.addProperty("reply_to_id", it.asInt) }
                json(commentJson(comment, user), 201)
            }
            m("DELETE /api/chats/(\\d+)/messages/(\\d+)") -> {
                val user = me(r)
                val comment = comments.firstOrNull { it.int("id") == m.int(2) } ?: throw HttpError(404, "Comment not found")
                if (comment.int("author_id") != user.int("id")) throw HttpError(403, "You can only delete your own comments")
                comments.remove(comment)
                MockResponse().setResponseCode(204)
            }
            m("GET /api/chats/(\\d+)/usernames") -> {
                val text = url.queryParameter("text").orEmpty()
                json(users.filter { it.str("username")!!.startsWith(text, ignoreCase = true) }.map { authorJson(it) })
            }

            m("GET /api/livestreams/(\\w+)") -> {
                if (m[1] == "current" && !livestream.bool("ongoing")) throw HttpError(404, "No livestream")
                json(livestreamJson())
            }
            m("GET /api/livestreams/(\\d+)/stats") -> json(mapOf("viewer_count" to livestream.int("viewer_count")))
            m("GET /api/livestreams/(\\d+)/status") -> json(mapOf("status" to livestream.str("status")))

            m("GET /api/tour") -> json(mapOf("tour_sections" to tourSections.map {
                mapOf("title" to it.str("title"), "events_url" to "${base}api/tour/sections/${it.int("id")}/events")
            }))
            m("GET /api/tour/sections/(\\d+)/events") -> json(events.filter { it.int("section_id") == m.int(1) }.map { eventJson(it, viewer(r)) })
            m("GET /api/events/(\\d+)") -> json(eventJson(event(m.int(1)), viewer(r)))
            m("GET /api/events/(\\d+)/products") -> json(event(m.int(1)).getAsJsonArray("products").map { it.asJsonObject }.map { p ->
                mapOf("id" to p.int("id"), "available" to true, "claim_code_method_url" to "${base}api/events/${m[1]}/products/${p.int("id")}/claim_method",
                    "claim_code_button_text" to p.str("button"), "claimed_code_button_label" to p.str("claimed"))
            })
            m("GET /api/events/(\\d+)/presale_codes") -> {
                val user = me(r)
                json(claimedCodes.filterKeys { it.startsWith("${m[1]}/") && it.endsWith("/${user.int("id")}") }.map { (key, code) ->
                    val productId = key.split("/")[1].toInt()
                    mapOf("id" to productId, "product_id" to productId, "value" to code)
                })
            }
            m("GET /api/events/(\\d+)/products/(\\d+)/claim_method") -> {
                val product = product(m.int(1), m.int(2))
                json(if (product.str("method") == "api") mapOf("method" to "api", "url" to "${base}api/events/${m[1]}/products/${m[2]}/claim")
                else mapOf("method" to "browser", "url" to "${base}web/presale/${m[1]}/${m[2]}"))
            }
            m("POST /api/events/(\\d+)/products/(\\d+)/claim") -> {
                val user = me(r)
                val product = product(m.int(1), m.int(2))
                val key = "${m[1]}/${m[2]}/${user.int("id")}"
                val code = claimedCodes[key] ?: run {
                    val taken = claimedCodes.values.toSet()
                    val free = product.getAsJsonArray("codes").map { it.asString }.firstOrNull { it !in taken } ?: throw HttpError(422, "No codes left")
                    free.also { claimedCodes[key] = it }
                }
                json(mapOf("id" to m.int(2), "product_id" to m.int(2), "value" to code))
            }
            m("POST /api/events/(\\d+)/rsvps") -> {
                val user = me(r)
                if (!event(m.int(1)).bool("rsvp_enabled")) throw HttpError(422, "RSVP is closed")
                rsvps["${m[1]}/${user.int("id")}"] = true
                json(mapOf("id" to user.int("id"), "confirmed" to true))
            }
            m("POST /api/events/(\\d+)/rsvps/(\\d+)/toggle") -> {
                val user = me(r)
                if (!event(m.int(1)).bool("rsvp_enabled")) throw HttpError(422, "RSVP is closed")
                val key = "${m[1]}/${user.int("id")}"
                rsvps[key] = !(rsvps[key] ?: false)
                json(mapOf("id" to user.int("id"), "confirmed" to rsvps[key]))
            }

            m("GET /api/users/(\\d+)/notifications") -> paged(notifications.filter { it.int("user_id") == own(r, m.int(1)).int("id") }, page, 2, url) { it }
            m("GET /api/users/(\\d+)/notifications_settings") -> json(mapOf("settings" to userSettings(own(r, m.int(1)).int("id"))))
            m("PATCH /api/users/(\\d+)/notifications_settings") -> {
                val current = userSettings(own(r, m.int(1)).int("id"))
                body.getAsJsonArray("settings").forEach { change ->
                    current.map { it.asJsonObject }.firstOrNull { it.str("key") == change.asJsonObject.str("key") }
                        ?.addProperty("enabled", change.asJsonObject.bool("enabled"))
                }
                json(mapOf("settings" to current))
            }

            m("GET /api/loyalty/rewards") -> json(rewards.map { rewardJson(it) })
            m("GET /api/users/(\\d+)/loyalty/balance") -> json(mapOf("amount" to amount(balances[own(r, m.int(1)).int("id")] ?: 0)))
            m("GET /api/users/(\\d+)/loyalty/claims") -> json(claims.filter { it.int("user_id") == own(r, m.int(1)).int("id") })
            m("POST /api/users/(\\d+)/loyalty/rewards/(\\d+)/claims") -> {
                val user = own(r, m.int(1))
                val reward = rewards.firstOrNull { it.int("id") == m.int(2) } ?: throw HttpError(404, "Reward not found")
                val balance = balances[user.int("id")] ?: 0
                if (reward.int("price") > balance) throw HttpError(422, "Not enough points for this reward")
                balances[user.int("id")] = balance - reward.int("price")
                transactions += JsonObject().apply {
                    addProperty("id", transactions.size + 1); addProperty("user_id", user.int("id"))
                    addProperty("description", "Claimed ${reward.str("title")}"); addProperty("amount", -reward.int("price")); addProperty("created_at", now())
                }
                val claim = JsonObject().apply {
                    addProperty("id", claims.size + 1); addProperty("user_id", user.int("id")); addProperty("reward_id", reward.int("id"))
                    addProperty("code", "RW-" + UUID.randomUUID().toString().take(8).uppercase()); addProperty("created_at", now())
                }
                claims += claim
                json(claim, 201)
            }
            m("GET /api/users/(\\d+)/loyalty/transactions") -> {
                val all = transactions.filter { it.int("user_id") == own(r, m.int(1)).int("id") }.reversed()
                val perPage = 2
                val items = all.drop((page - 1) * perPage).take(perPage).map { t ->
                    mapOf("id" to t.int("id"), "description" to t.str("description"), "amount" to amount(t.int("amount")), "created_at" to t.str("created_at"))
                }
                val next = if (page * perPage < all.size) url.newBuilder().setQueryParameter("page", "${page + 1}").build().toString() else null
                json(mapOf("loyalty_transactions" to items, "next_page" to next))
            }
            else -> throw HttpError(404, "Not found: ${r.method} $path")
        }
    }

    private class Route(private val request: String) {
        private var groups: List<String> = emptyList()
        operator fun invoke(pattern: String): Boolean =
            Regex(pattern).matchEntire(request)?.also { groups = it.groupValues }?.let { true } ?: false
        operator fun get(i: Int) = groups[i]
        fun int(i: Int) = groups[i].toInt()
    }

    private fun appConfiguration() = mapOf(
        "archive_url" to "${base}artist-config.zip",
        "api_base_url" to base,
        "action_cable_url" to base.replace("http://", "ws://") + "cable",
        "enable_loyalty_program" to true,
        "ar_available_only_for_subscribers" to true,
        "post_creation_only_for_subscribers" to false,
        "display_welcome_page" to true,
        "subscription_method" to "web",
        "require_email_verification_before_subscribing" to true,
        "enable_email_verification_after_signup" to true,
        "reset_password_url" to "${base}web/reset-password",
        "join_url" to "${base}web/join",
        "shop_url" to "${base}web/shop",
    )

    private fun archive(): ByteArray {
        val root = File(dataDir, "artist-config")
        val out = ByteArrayOutputStream()
        ZipOutputStream(out).use { zip ->
            root.walkTopDown().filter { it.isFile }.forEach { file ->
                zip.putNextEntry(ZipEntry(file.relativeTo(root).invariantSeparatorsPath))
                // The configured links are paths on this server: a real configuration holds absolute URLs.
                if (file.name == "config.yaml") zip.write(file.readText().replace("url: /", "url: $base").toByteArray())
                else file.inputStream().use { it.copyTo(zip) }
                zip.closeEntry()
            }
        }
        return out.toByteArray()
    }

    private fun signUp(body: JsonObject): MockResponse {
        val errors = mutableMapOf<String, List<String>>()
        val email = body.str("email").orEmpty()
        val username = body.str("username").orEmpty()
        val password = body.str("password").orEmpty()
        if (!Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(email)) errors["email"] = listOf("is invalid")
        else if (users.any { it.str("email").equals(email, ignoreCase = true) }) errors["email"] = listOf("has already been taken")
        if (username.isBlank()) errors["username"] = listOf("can't be blank")
        else if (users.any { it.str("username").equals(username, ignoreCase = true) }) errors["username"] = listOf("has already been taken")
        if (password.length < 8) errors["password"] = listOf("is too short (minimum is 8 characters)")
        if (errors.isNotEmpty()) invalid(errors)
        val user = JsonObject().apply {
            addProperty("id", (users.maxOfOrNull { it.int("id") } ?: 0) + 1); addProperty("username", username)
            addProperty("email", email); addProperty("password", password); addProperty("subscriber", false)
            addProperty("email_verified", false); addProperty("country", body.str("country")); addProperty("verification_code", "1234")
        }
        users += user
        return session(user, 201)
    }

    private fun session(user: JsonObject, code: Int = 200): MockResponse {
        val token = UUID.randomUUID().toString()
        tokens[token] = user.int("id")
        return json(mapOf("token" to token, "refresh_token" to UUID.randomUUID().toString(), "user" to userJson(user)), code)
    }

    private fun viewer(r: RecordedRequest): JsonObject? =
        r.getHeader("Authorization")?.removePrefix("Bearer ")?.let { tokens[it] }?.let { id -> users.firstOrNull { it.int("id") == id } }

    private fun me(r: RecordedRequest) = viewer(r) ?: throw HttpError(401, "Unauthorized")

    private fun own(r: RecordedRequest, id: Int) = me(r).also { if (it.int("id") != id) throw HttpError(403, "Forbidden") }

    private fun updateUser(user: JsonObject, body: JsonObject): JsonObject {
        val errors = mutableMapOf<String, List<String>>()
        body.entrySet().forEach { (key, value) ->
            val text = if (value.isJsonNull) "" else value.asString
            when {
                key == "avatar" -> user.addProperty("avatar_url", "${base}icons/profile.png")
                text.isBlank() -> errors[key] = listOf("can't be blank")
                key == "email" && !text.contains("@") -> errors[key] = listOf("is invalid")
                key == "username" && users.any { it !== user && it.str("username").equals(text, ignoreCase = true) } -> errors[key] = listOf("has already been taken")
                else -> user.addProperty(key, text)
            }
        }
        if (errors.isNotEmpty()) invalid(errors)
        return user
    }

    private fun invalid(errors: Map<String, List<String>>): Nothing =
        throw HttpError(422, errors.entries.joinToString("\n") { "${it.key.replaceFirstChar(Char::uppercase)} ${it.value.first()}" }, errors)

    private fun userSettings(userId: Int) = settings.getOrPut(userId) { seed.getAsJsonArray("settings").deepCopy() }

    private fun post(id: Int) = posts.firstOrNull { it.int("id") == id } ?: throw HttpError(404, "Post not found")
    private fun event(id: Int) = events.firstOrNull { it.int("id") == id } ?: throw HttpError(404, "Event not found")
    private fun product(eventId: Int, id: Int) =
        event(eventId).getAsJsonArray("products").map { it.asJsonObject }.firstOrNull { it.int("id") == id } ?: throw HttpError(404, "Product not found")

    /** Whether a client has subscribed to the chat's MessagesChannel (so that a broadcast reaches it). */
    @Synchronized fun subscribed(chatId: Int) = cableClients.any { (_, ids) -> ids.any { isChat(it, chatId) } }

    private fun isChat(identifier: String, chatId: Int) =
        JsonParser.parseString(identifier).asJsonObject.let { it.str("channel") == "MessagesChannel" && it.str("chat_id") == "$chatId" }

    fun addComment(postId: Int, author: JsonObject, text: String): JsonObject {
        val comment = JsonObject().apply {
            addProperty("id", (comments.maxOfOrNull { it.int("id") } ?: 0) + 1); addProperty("post_id", postId)
            addProperty("author_id", author.int("id")); addProperty("body", text); addProperty("created_at", now())
        }
        comments += comment
        broadcast(postId, commentJson(comment, null))
        return comment
    }

    private fun userJson(u: JsonObject) = mapOf(
        "id" to u.int("id"), "username" to u.str("username"), "email" to u.str("email"), "subscriber" to u.bool("subscriber"),
        "email_verified" to u.bool("email_verified"), "country" to u.str("country"), "postal_code" to u.str("postal_code"),
        "phone" to u.str("phone"), "avatar_url" to u.str("avatar_url"), "profile_html_url" to "${base}web/profile/${u.int("id")}",
        "public_profile_url" to "${base}api/users/${u.str("username")}/public",
    )

    private fun authorJson(u: JsonObject?) = mapOf(
        "id" to u?.int("id"), "username" to u?.str("username"), "avatar_url" to u?.str("avatar_url"),
        "public_profile_url" to u?.let { "${base}api/users/${it.str("username")}/public" },
    )

    private fun chatJson(id: Int) = mapOf(
        "id" to id, "messages_url" to "${base}api/chats/$id/messages", "usernames_url" to "${base}api/chats/$id/usernames",
        "messages_count" to comments.count { it.int("post_id") == id },
    )

    private fun likeJson(kind: String, id: Int, viewer: JsonObject?) = mapOf(
        "likes_count" to likes.count { it.startsWith("$kind/$id/") },
        "liked_by_me" to (viewer != null && "$kind/$id/${viewer.int("id")}" in likes),
        "url" to "${base}api/$kind/$id/like",
    )

    private fun postJson(p: JsonObject, viewer: JsonObject?): Map<String, Any?> {
        val id = p.int("id")
        val locked = p.bool("exclusive") && viewer?.bool("subscriber") != true
        val like = likeJson("posts", id, viewer)
        return mapOf(
            "id" to id, "comment" to if (locked) null else p.str("comment"), "author" to authorJson(users.firstOrNull { it.int("id") == p.int("author_id") }),
            "published_at" to p.str("published_at"), "exclusive" to p.bool("exclusive"), "featured" to p.bool("featured"), "locked" to locked,
            "livestream" to false, "locked_image_url" to if (locked) "${base}icons/unlock.png" else null,
            "media" to when {
                locked -> emptyList()
                p.bool("video") -> listOf(mapOf("image_url" to "${base}icons/logo.png", "video_url" to "${base}hls/post$id.m3u8", "image_width" to 16, "image_height" to 9))
                p.bool("image") -> listOf(mapOf("image_url" to "${base}icons/logo.png", "image_width" to 1, "image_height" to 1))
                else -> emptyList()
            },
            "urls_in_comment" to emptyList<Any>(), "chat" to chatJson(id),
            "likes_count" to like["likes_count"], "liked_by_me" to like["liked_by_me"], "like_url" to like["url"],
        )
    }

    private fun commentJson(c: JsonObject, viewer: JsonObject?): Map<String, Any?> {
        val body = c.str("body").orEmpty()
        val mentions = Regex("@(\\w+)").findAll(body).mapNotNull { match ->
            users.firstOrNull { it.str("username") == match.groupValues[1] }?.let {
                mapOf("url" to "${base}api/users/${it.str("username")}/public", "start" to match.range.first,
                    "length" to match.value.length, "mentioned_username" to it.str("username"))
            }
        }.toList()
        val like = likeJson("comments", c.int("id"), viewer)
        return mapOf(
            "id" to c.int("id"), "author" to authorJson(users.firstOrNull { it.int("id") == c.int("author_id") }), "body" to body,
            "created_at" to c.str("created_at"), "likes_count" to like["likes_count"], "liked_by_me" to like["liked_by_me"],
            "like_url" to like["url"], "urls" to mentions,
        )
    }

    private fun livestreamChatId() = 1000 + livestream.int("id")

    private fun livestreamJson() = mapOf(
        "id" to livestream.int("id"), "title" to livestream.str("title"), "ongoing" to livestream.bool("ongoing"),
        "live_status_title" to livestream.str("live_status_title"), "playback_url" to "${base}hls/live.m3u8",
        "chat" to chatJson(livestreamChatId()),
    )

    private fun eventJson(e: JsonObject, viewer: JsonObject?): Map<String, Any?> {
        val id = e.int("id")
        val rsvp = viewer?.let { rsvps["$id/${it.int("id")}"] }
        return mapOf(
            "id" to id, "venue" to e.str("venue"), "address" to e.str("address"), "event_date" to e.str("event_date"),
            "information" to e.str("information"), "image_url" to null,
            "links" to e.getAsJsonArray("links").map { it.asJsonObject }.map { mapOf("id" to it.int("id"), "name" to it.str("name"), "url" to base.trimEnd('/') + it.str("url")) },
            "products_with_codes_url" to "${base}api/events/$id/products", "user_presale_codes_url" to "${base}api/events/$id/presale_codes",
            "rsvp_enabled" to e.bool("rsvp_enabled"), "rsvp" to rsvp?.let { mapOf("id" to viewer.int("id"), "confirmed" to it) },
        )
    }

    private fun rewardJson(r: JsonObject) = mapOf(
        "id" to r.int("id"), "title" to r.str("title"), "description" to r.str("description"),
        "image_url" to "${base}icons/logo.png", "price" to amount(r.int("price")),
    )

    private fun amount(value: Int) = mapOf("value" to value, "currency" to "points")

    private fun <T> paged(items: List<T>, page: Int, perPage: Int, url: okhttp3.HttpUrl, map: (T) -> Any?): MockResponse {
        val response = json(items.drop((page - 1) * perPage).take(perPage).map(map))
        if (page * perPage < items.size) response.setHeader("Link", "<${url.newBuilder().setQueryParameter("page", "${page + 1}").build()}>; rel=\"next\"")
        return response
    }

    private fun json(value: Any?, code: Int = 200) =
        MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json").setBody(gson.toJson(value))

    private fun now() = java.time.Instant.now().toString()

    /** Sends [message] to every subscriber of the chat's MessagesChannel, under the identifier it subscribed with. */
    private fun broadcast(chatId: Int, message: Any?) = cableClients.forEach { (socket, identifiers) ->
        identifiers.filter { isChat(it, chatId) }.forEach { socket.send(gson.toJson(mapOf("identifier" to it, "message" to message))) }
    }

    /** ActionCable over the websocket: welcome, subscribe/confirm and unsubscribe. */
    private inner class CableListener : WebSocketListener() {
        private val subscriptions = mutableSetOf<String>()

        override fun onOpen(webSocket: WebSocket, response: Response) {
            synchronized(this@Backend) { cableClients += webSocket to subscriptions }
            // Only the welcome message is sent when the socket opens. A Rails ActionCable server
            // also sends a ping message every 3 seconds, and this server never does.
            webSocket.send("{\"type\":\"welcome\"}")
        }

        override fun onMessage(webSocket: WebSocket, text: String) = synchronized(this@Backend) {
            val command = JsonParser.parseString(text).asJsonObject
            val identifier = command.str("identifier") ?: return
            // Only subscribe and unsubscribe are acted on. A message command, which Rails
            // ActionCable passes to a channel action, is ignored here, and every subscribe is
            // confirmed whatever the channel.
            when (command.str("command")) {
                "subscribe" -> {
                    subscriptions += identifier
                    webSocket.send(gson.toJson(mapOf("identifier" to identifier, "type" to "confirm_subscription")))
                }
                "unsubscribe" -> subscriptions -= identifier
            }
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) = closed(webSocket)

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) = closed(webSocket)

        private fun closed(webSocket: WebSocket) {
            synchronized(this@Backend) { cableClients.removeAll { it.first === webSocket } }
        }
    }
}

private fun JsonObject.str(key: String): String? = get(key)?.takeUnless { it.isJsonNull }?.asString
private fun JsonObject.int(key: String): Int = get(key).asInt
private fun JsonObject.bool(key: String): Boolean = get(key)?.takeUnless { it.isJsonNull }?.asBoolean ?: false
