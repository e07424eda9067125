/*
 * Stores LivestreamViewModel's constructor arguments so that ViewModelProvider can create that
 * view model with them.
 */
package com.jalverel.helpontour.presentation.legacy.modules.livestream

import android.net.Uri

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.jalverel.helpontour.data.legacy.MessagesStore
import com.jalverel.helpontour.domain.websocket.ActionCableManager

class LivestreamViewModelFactory(
    private val playbackUrl: Uri, private val livestreamId: Int, private val chatId: Int,
    private val urlString: String, private val messagesStore: MessagesStore,
    private val currentUserId: Int?, private val actionCableManager: ActionCableManager
) :
    ViewModelProvider.NewInstanceFactory() {

    /**
     * modelClass is not checked: every call builds a LivestreamViewModel and casts it to T, so
     * callers should request only that class.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T = LivestreamViewModel(
        playbackUrl, livestreamId, chatId, urlString, messagesStore, currentUserId, actionCableManager
    ) as T
}
