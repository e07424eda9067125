// Stand-in for the Action Cable client com.vinted.actioncable.client.kotlin (actioncable-client-kotlin), which no
// registry serves: only the members this app calls. It speaks the Action Cable protocol over OkHttp's WebSocket.
package com.vinted.actioncable.client.kotlin

import android.os.Handler
import android.os.Looper
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.URI
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

object ActionCable {
    fun createConsumer(uri: URI, options: Consumer.Options = Consumer.Options()): Consumer = Consumer(uri, options)
}

/** A channel on the server, named as its Ruby class, with the parameters that identify the stream. */
class Channel(val name: String, val params: Map<String, Any?> = emptyMap()) {
    internal val identifier: String
        get() = JsonObject().apply {
            addProperty("channel", name)
            params.forEach { (key, value) -> add(key, toJson(value)) }
        }.toString()
}

/** One connection to the server; its subscriptions are (re)sent each time the server welcomes the connection. */
class Consumer internal constructor(private val uri: URI, val options: Options) {
    class Options {
        /** Headers sent with the WebSocket handshake (e.g. credentials). */
        var headers: Map<String, String> = emptyMap()
    }

    val subscriptions = Subscriptions(this)

    private val client = OkHttpClient()
    private val mainHandler = Handler(Looper.getMainLooper())
    private var webSocket: WebSocket? = null
    private var isOpen = false

    @Synchronized
    fun connect() {
        if (webSocket != null) return
        val request = Request.Builder().url(uri.toString()).apply {
            options.headers.forEach { (name, value) -> header(name, value) }
        }.build()
        webSocket = client.newWebSocket(request, Listener())
    }

    @Synchronized
    fun disconnect() {
        webSocket?.close(1000, null)
        closed(webSocket)
    }

    @Synchronized
    internal fun send(command: String, identifier: String): Boolean {
        if (!isOpen) return false
        val json = JsonObject().apply {
            addProperty("command", command)
            addProperty("identifier", identifier)
        }
        return webSocket?.send(json.toString()) ?: false
    }

    @Synchronized
    private fun closed(socket: WebSocket?) {
        if (socket == null || socket !== webSocket) return
        webSocket = null
        isOpen = false
    }

    private fun welcomed(socket: WebSocket) {
        synchronized(this) {
            if (socket !== webSocket) return
            isOpen = true
        }
        subscriptions.all().map { it.identifier }.distinct().forEach { send("subscribe", it) }
    }

    private fun handle(socket: WebSocket, text: String) {
        val message = runCatching { JsonParser.parseString(text).asJsonObject }.getOrNull() ?: return
        val type = message.get("type")?.takeIf { it.isJsonPrimitive }?.asString
        val identifier = message.get("identifier")?.takeIf { it.isJsonPrimitive }?.asString
        when (type) {
            "welcome" -> welcomed(socket)
            "ping", "confirm_subscription" -> Unit
            "disconnect" -> socket.close(1000, null)
            "reject_subscription" -> subscriptions.find(identifier).forEach { sub ->
                subscriptions.forget(sub)
                mainHandler.post { sub.onRejected?.invoke() }
            }
            null -> {
                val data = message.get("message")
                subscriptions.find(identifier).forEach { sub -> mainHandler.post { sub.onReceived?.invoke(data) } }
            }
        }
    }

    private inner class Listener : WebSocketListener() {
        override fun onMessage(webSocket: WebSocket, text: String) = handle(webSocket, text)
        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            webSocket.close(1000, null)
        }
        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) = closed(webSocket)
        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) = closed(webSocket)
    }
}

class Subscriptions internal constructor(private val consumer: Consumer) {
    private val subscriptions = mutableListOf<Subscription>()

    fun create(channel: Channel): Subscription {
        val subscription = Subscription(channel)
        // The server keeps one subscription per identifier: only the first one is sent.
        if (find(subscription.identifier).isEmpty()) consumer.send("subscribe", subscription.identifier)
        synchronized(subscriptions) { subscriptions.add(subscription) }
        return subscription
    }

    fun remove(subscription: Subscription) {
        if (forget(subscription) && find(subscription.identifier).isEmpty()) {
            consumer.send("unsubscribe", subscription.identifier)
        }
    }

    internal fun forget(subscription: Subscription): Boolean = synchronized(subscriptions) { subscriptions.remove(subscription) }

    internal fun all(): List<Subscription> = synchronized(subscriptions) { subscriptions.toList() }

    internal fun find(identifier: String?): List<Subscription> = all().filter { it.identifier == identifier }
}

/** A subscription to one channel; callbacks run on the main thread. */
class Subscription internal constructor(channel: Channel) {
    internal val identifier = channel.identifier

    var onRejected: (() -> Unit)? = null
    /** Receives the channel's broadcast, as a Gson JsonElement. */
    var onReceived: ((data: Any?) -> Unit)? = null
}

private val gson = com.google.gson.Gson()

private fun toJson(value: Any?): JsonElement = gson.toJsonTree(value)
