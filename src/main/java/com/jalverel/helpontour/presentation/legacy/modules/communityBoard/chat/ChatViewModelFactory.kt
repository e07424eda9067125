/*
 * Builds a ChatViewModel from the chat id, URLs, message store, current user id and
 * ActionCableManager held by this factory, whatever model class the ViewModelProvider asks for.
 */
package com.jalverel.helpontour.presentation.legacy.modules.communityBoard.chat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.jalverel.helpontour.data.legacy.MessagesStore
import com.jalverel.helpontour.domain.websocket.ActionCableManager

class ChatViewModelFactory(
    private val chatId: Int,
    private val urlString: String,
    private val usernamesUrl: String?,
    private val messagesStore: MessagesStore,
    private val currentUserId: Int?,
    private val actionCableManager: ActionCableManager
) : ViewModelProvider.NewInstanceFactory() {
    /**
     * create ignores modelClass and returns a ChatViewModel for every request; the cast to T is
     * erased, so it is not checked here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        ChatViewModel(
            chatId,
            urlString,
            usernamesUrl,
            messagesStore,
            currentUserId,
            actionCableManager
        ) as T
}
