/*
 * Backs a livestream screen by exposing LiveData for the comment list, send controls, alerts,
 * player status and viewer count. Comments come from a CommentsService built on an ActionCable
 * chat subscription, playback status comes from a LivestreamConnectionService, and viewer counts
 * come from a stats request repeated by a RegularTask. The view model registers itself as listener
 * of both services in init, and onCleared releases both services and stops the poll. Sending
 * disables the send button until the service's success or failure callback restores the input
 * state.
 */
package com.jalverel.helpontour.presentation.legacy.modules.livestream

import android.net.Uri

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.jalverel.helpontour.data.legacy.MessagesStore
import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.data.legacy.api.Requests.livestream.LivestreamStatsRequest
import com.jalverel.helpontour.data.legacy.api.Requests.livestream.LivestreamStatsRequestImpl
import com.jalverel.helpontour.data.models.CommentDTO
import com.jalverel.helpontour.data.models.LivestreamStatsDTO
import com.jalverel.helpontour.data.models.toDomain
import com.jalverel.helpontour.domain.websocket.ActionCableManager
import com.jalverel.helpontour.presentation.legacy.misc.RegularTask
import com.jalverel.helpontour.presentation.legacy.models.Comment
import com.jalverel.helpontour.presentation.legacy.modules.comments.CommentsService
import com.jalverel.helpontour.presentation.legacy.modules.comments.CommentsServiceListener
import com.amazonaws.ivs.player.Player
import com.vinted.actioncable.client.kotlin.Subscription

import java.lang.ref.WeakReference

import kotlin.ranges.IntRange

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LivestreamViewModel(
    playbackUrl: Uri, private val livestreamId: Int, private val chatId: Int,
    urlString: String, messagesStore: MessagesStore, private val currentUserId: Int?,
    private val actionCableManager: ActionCableManager
) : ViewModel(), CommentsServiceListener, LivestreamConnectionServiceListener {
    private val _comments = MutableLiveData<List<Comment>>()
    val comments: LiveData<List<Comment>> get() = _comments

    private val _isNextPageActivityIndicatorVisible = MutableLiveData<Boolean>()
    val isNextPageActivityIndicatorVisible: LiveData<Boolean> get() = _isNextPageActivityIndicatorVisible

    private val _alertError = MutableLiveData<String?>()
    val alertError: LiveData<String?> get() = _alertError

    private val _isSendButtonEnabled = MutableLiveData<Boolean>()
    val isSendButtonEnabled: LiveData<Boolean> get() = _isSendButtonEnabled

    private val _isTextInputEnabled = MutableLiveData<Boolean>()
    val isTextInputEnabled: LiveData<Boolean> get() = _isTextInputEnabled

    /**
     * Set by the view. After a successful send it is called with an empty string and a null range
     * to clear the field, and while it is null nothing is cleared.
     */
    var replaceInputValue: ((String, IntRange?) -> Unit)? = null

    private val _isProgressBarVisible = MutableLiveData<Boolean>()
    val isProgressBarVisible: LiveData<Boolean> get() = _isProgressBarVisible
    private val _isPauseMessageVisible = MutableLiveData<Boolean>()
    val isPauseMessageVisible: LiveData<Boolean> get() = _isPauseMessageVisible
    private val _isLivestreamEnded = MutableLiveData<Boolean>()
    val isLivestreamEnded: LiveData<Boolean> get() = _isLivestreamEnded

    private val _viewersCount = MutableLiveData<Int?>()
    val viewersCount: LiveData<Int?> get() = _viewersCount

    private val livestreamConnectionService : LivestreamConnectionService
    private val commentsService : CommentsService
    private var inputText : String = ""

    private val statsTask : RegularTask
    /**
     * The stats task and the request callback reach the view model through this reference and do
     * nothing once it returns null.
     */
    private val weakThis = WeakReference(this)
    private val subscription : Subscription

    var scrollToLastComment: (() -> Unit)? = null
    /**
     * This property has no backing field, so reads and writes go straight to the connection
     * service's getPlayer.
     */
    var getPlayer: () -> Player
        set(value) { livestreamConnectionService.getPlayer = value }
        get() = livestreamConnectionService.getPlayer

    /**
     * Order matters here: the subscription must exist before CommentsService takes it, and both
     * services must exist before listeners are assigned. Polling starts last.
     */
    init {
        livestreamConnectionService = LivestreamConnectionService(playbackUrl, livestreamId)
        // Reloads stats every 30 * 1000 = 30,000 ms.
        statsTask = RegularTask(30 * 1000L) {weakThis.get()?.reloadStats()}
        subscription = actionCableManager.createMessagesSubscriptionLegacy(chatId)
        commentsService = CommentsService(urlString, null, subscription, messagesStore, currentUserId)
        commentsService.listener = this
        livestreamConnectionService.setListener(this)
        statsTask.start()
    }

    override fun onCleared() {
        super.onCleared()
        commentsService.clear()
        livestreamConnectionService.clear()
        statsTask.stop()
    }

    /**
     * Restores the initial screen state: empty input, next-page indicator shown, no alert, send
     * disabled and input enabled. It then republishes whatever messages the service already holds.
     */
    fun resetState() {
        inputText = ""
        _isNextPageActivityIndicatorVisible.value = true
        _alertError.value = null
        _isSendButtonEnabled.value = false
        _isTextInputEnabled.value = true
        updateComments(commentsService.messages)
    }

    fun dismissErrorMessage() {
        _alertError.value = null
    }

    fun reloadHistory() {
        commentsService.reloadHistory()
    }

    fun startToObserveMessageChanges() {
        commentsService.startToObserveMessageChanges()
    }

    fun loadNextPage() {
        commentsService.loadNextPage()
    }

    fun onInputTextChanged(text: String) {
        inputText = text
        // The send button follows the text, so an empty string disables it.
        _isSendButtonEnabled.value = text.isNotEmpty()
    }

    fun sendMessage() {
        // An empty input never reaches the service.
        if (inputText.isEmpty()) { return }

        _isSendButtonEnabled.value = false

        // The text is copied before the asynchronous send, so edits made while it is in flight do
        // not change what is sent.
        val text = inputText
        // On success, the input is cleared both in the view and in inputText, which keeps send
        // disabled, and the list then scrolls. On failure, send is re-enabled so the same text can
        // be retried, and the error is shown.
        commentsService.sendMessage(text, null, {
                _isTextInputEnabled.value = true
                _isSendButtonEnabled.value = false
                replaceInputValue?.invoke("", null)
                onInputTextChanged("")
                scrollToLastComment?.invoke()
            }, { error ->
                _isTextInputEnabled.value = true
                _isSendButtonEnabled.value = true
                _alertError.value = error.description
            })
    }

    private fun updateComments(messages: List<CommentDTO>?) {
        GlobalScope.launch(Dispatchers.Main) {
            val newComments = messages?.mapNotNull { it.toDomain() } ?: emptyList()
            withContext(Dispatchers.Main) {
                _comments.value = newComments
            }
        }
    }

    /**
     * Fetches stats for livestreamId. On success, viewersCount becomes the reported count, or null
     * when no stats arrive, and a failure leaves the last count in place.
     */
    private fun reloadStats() {
        val request = LivestreamStatsRequestImpl(livestreamId)
        request.fetch(object : LivestreamStatsRequest.Completion {
            override fun success(livestreamStats: LivestreamStatsDTO?) {
                weakThis.get()?._viewersCount?.value = livestreamStats?.viewerCount
            }

            override fun failure(error: ApiError) {
            }
        })
    }

    // CommentsServiceListener
    override fun nextPageAvailabilityChanged() {
        // The indicator is visible only while the service reports another page to load.
        _isNextPageActivityIndicatorVisible.value = commentsService.isNextPageAvailable()
    }

    override fun commentsChanged(messages: List<CommentDTO>?) {
        updateComments(messages)
    }

    override fun loadMessagesFailed(error: ApiError) {
        _alertError.value = error.description
    }

    // LivestreamConnectionServiceListener
    override fun onLivestreamStatusChanged(status: LivestreamStatus) {
        // Each known status shows exactly one state: CONNECTION shows the progress bar, PAUSED the
        // pause message, FINISHED the ended flag, and CONNECTED none of them. Any other status
        // leaves all three values as they were.
        when (status) {
            LivestreamStatus.CONNECTION -> {
                _isProgressBarVisible.value = true
                _isPauseMessageVisible.value = false
                _isLivestreamEnded.value = false
            }
            LivestreamStatus.PAUSED -> {
                _isProgressBarVisible.value = false
                _isPauseMessageVisible.value = true
                _isLivestreamEnded.value = false
            }
            LivestreamStatus.CONNECTED -> {
                _isProgressBarVisible.value = false
                _isPauseMessageVisible.value = false
                _isLivestreamEnded.value = false
            }
            LivestreamStatus.FINISHED -> {
                _isProgressBarVisible.value = false
                _isPauseMessageVisible.value = false
                _isLivestreamEnded.value = true
            }
            else -> { }
        }
    }
}
