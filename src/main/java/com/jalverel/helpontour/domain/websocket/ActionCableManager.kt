package com.jalverel.helpontour.domain.websocket

import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource
import com.jalverel.helpontour.data.legacy.api.services.UpdateCurrentUserService
import com.vinted.actioncable.client.kotlin.ActionCable
import com.vinted.actioncable.client.kotlin.Channel
import com.vinted.actioncable.client.kotlin.Consumer
import com.vinted.actioncable.client.kotlin.Subscription
import java.net.URI

/** The app's one Action Cable connection, opened with the signed-in user's token, carrying the chats' message streams. */
class ActionCableManager(
    private val updateCurrentUserService: UpdateCurrentUserService,
    private val localPreferencesDataSource: LocalPreferencesDataSource,
) {
    val consumer: Consumer by lazy {
        ActionCable.createConsumer(URI(localPreferencesDataSource.actionCableUrl))
    }

    fun connect() {
        if (localPreferencesDataSource.actionCableUrl.isBlank()) return
        consumer.options.headers = localPreferencesDataSource.token
            ?.let { mapOf("Authorization" to "Bearer $it") }
            ?: emptyMap()
        consumer.connect()
    }

    fun disconnect() {
        consumer.disconnect()
    }

    fun createMessagesSubscriptionLegacy(chatId: Int): Subscription =
        consumer.subscriptions.create(Channel("MessagesChannel", mapOf("chat_id" to chatId))).apply {
            // A rejected chat stream means the user's rights changed (e.g. membership): refresh the user.
            onRejected = { updateCurrentUserService.update() }
        }
}
