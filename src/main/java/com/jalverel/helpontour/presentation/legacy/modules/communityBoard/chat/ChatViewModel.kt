/*
 * Backs a chat screen by connecting a CommentsService, built on a message subscription for this
 * chat, to LiveData that the view observes. The input text and the last cursor position drive
 * mention handling. Selection changes derive a username filter, a changed filter triggers a
 * debounced name lookup, and picking a name splices it into the text and reports the edit through
 * replaceInputValue. Send, report, block and delete calls pass success and failure lambdas to the
 * service, which toggle the enabled and progress flags and publish alerts through state. The
 * service reports back through the listener overrides, and every comment list is handed to
 * CommentsUpdateBlock in a GlobalScope coroutine.
 */
package com.jalverel.helpontour.presentation.legacy.modules.communityBoard.chat

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.jalverel.helpontour.App
import com.jalverel.helpontour.core.extensions.findMentionNameRange
import com.jalverel.helpontour.data.legacy.MessagesStore
import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.data.models.CommentDTO
import com.jalverel.helpontour.domain.websocket.ActionCableManager
import com.jalverel.helpontour.presentation.legacy.misc.Debouncer
import com.jalverel.helpontour.presentation.legacy.models.Comment
import com.jalverel.helpontour.presentation.legacy.modules.comments.CommentsService
import com.jalverel.helpontour.presentation.legacy.modules.comments.CommentsServiceListener

import kotlin.properties.Delegates
import kotlin.ranges.IntRange

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ChatViewModel(
    private val chatId: Int,
    urlString: String,
    usernamesUrl: String?,
    messagesStore: MessagesStore,
    private val currentUserId: Int?,
    private val actionCableManager: ActionCableManager
) : ViewModel(), CommentsServiceListener {

    /**
     * Called with the inserted text and the range of the current input it replaces; after a
     * successful send it gets an empty string and a null range, which clears the field.
     */
    var replaceInputValue: ((String, IntRange?) -> Unit)? = null
    var scrollToLastComment: (() -> Unit)? = null

    internal val _comments = MutableLiveData<List<Comment>>()
    internal val _isNoItemsVisible = MutableLiveData<Boolean>()
    private val _isNextPageActivityIndicatorVisible = MutableLiveData<Boolean>()
    private val _isProgressBarVisible = MutableLiveData<Boolean>()
    private val _isSendButtonEnabled = MutableLiveData<Boolean>()
    private val _isTextInputEnabled = MutableLiveData<Boolean>()
    internal val _replyingToUserName = MutableLiveData<String>()

    internal val _isMentionPickerVisible = MutableLiveData<Boolean>()
    internal val _mentionPickerValues = MutableLiveData<List<String>>()
    internal val _isMentionPickerActivityIndicatorVisible = MutableLiveData<Boolean>()

    private val _alertState = MutableLiveData<ChatAlertState>()
    private var inputText = ""
    private var lastSelectionStart = 0
    /**
     * Null means the cursor is not inside a mention. Every assignment sets the picker's
     * visibility, but only a changed value refetches, so moving the cursor within the same name
     * does not query again.
     */
    internal var usernameFilter by Delegates.observable(null as String?) { _, old, newVal ->
        if (old != newVal) {
            fetchMentions()
        }
        this._isMentionPickerVisible.value = newVal != null
    }
        private set
    /**
     * The id of this comment goes out as the reply target in sendMessage; it is cleared after a
     * successful send or by dismissReply.
     */
    private var replyToMessage: Comment? by ReplyToMessageObservable(null, this)
    private val userLookupDebouncer = Debouncer(300)
    /**
     * Created once per view model and shared with commentsService; onCleared removes this same
     * instance from the consumer.
     */
    private val subscription = actionCableManager.createMessagesSubscriptionLegacy(chatId)
    private val commentsService =
        CommentsService(urlString, usernamesUrl, subscription, messagesStore, currentUserId)
    val comments: LiveData<List<Comment>> = _comments
    val isNoItemsVisible: LiveData<Boolean> = _isNoItemsVisible
    val isNextPageActivityIndicatorVisible: LiveData<Boolean> = _isNextPageActivityIndicatorVisible
    val isProgressBarVisible: LiveData<Boolean> = _isProgressBarVisible
    val isSendButtonEnabled: LiveData<Boolean> = _isSendButtonEnabled
    val isTextInputEnabled: LiveData<Boolean> = _isTextInputEnabled
    val replyingToUserName: LiveData<String> = _replyingToUserName
    val isMentionPickerVisible: LiveData<Boolean> = _isMentionPickerVisible
    val mentionPickerValues: LiveData<List<String>> = _mentionPickerValues
    val isMentionPickerActivityIndicatorVisible: LiveData<Boolean> =
        _isMentionPickerActivityIndicatorVisible
    val state: LiveData<ChatAlertState> = _alertState


    /**
     * The first fetchMentions runs with an empty filter, so names are requested before any mention
     * is typed.
     */
    init {
        fetchMentions()
        commentsService.listener = this
    }

    override fun onCleared() {
        super.onCleared()
        actionCableManager.consumer.subscriptions.remove(subscription)
    }

    /**
     * Only inputText is cleared here; the view's own field is not told through replaceInputValue.
     */
    fun resetState() {
        inputText = ""
        _isProgressBarVisible.value = false
        _isNextPageActivityIndicatorVisible.value = commentsService.isNextPageAvailable()
        _isSendButtonEnabled.value = false
        _isTextInputEnabled.value = true
        _isNoItemsVisible.value = false
        _isMentionPickerVisible.value = false
        updateComments(commentsService.messages)
    }

    fun onInputTextChanged(text: String) {
        inputText = text
        _isSendButtonEnabled.value = text.isNotEmpty()
    }

    fun onInputTextSelectionChanged(selStart: Int, selEnd: Int) {
        // Kept so onMentionNameSelected and replyToMessageAtPosition can later act at this cursor
        // position.
        lastSelectionStart = selStart
        val mentionNameRange = inputText.findMentionNameRange(selStart)
        usernameFilter = mentionNameRange?.let { inputText.substring(it) }
    }

    fun onMentionNameSelected(name: String) {
        // The range is recomputed from the stored cursor; if the cursor is no longer inside a
        // mention, the selection is ignored.
        val mentionNameRange = inputText.findMentionNameRange(lastSelectionStart) ?: return
        val replacement = "$name "
        // Routing through onInputTextChanged keeps inputText and the send button in step with the
        // spliced text; the trailing space lets typing continue after the name.
        onInputTextChanged(inputText.replaceRange(mentionNameRange, replacement).toString())
        replaceInputValue?.invoke(replacement, mentionNameRange)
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

    fun sendMessage() {
        val body = inputText
        if (body.isEmpty()) {
            return
        }
        // Input and send stay disabled until a callback runs, so one message cannot be sent twice
        // while the request is pending.
        _isTextInputEnabled.value = false
        _isSendButtonEnabled.value = false

        commentsService.sendMessage(
            body,
            replyToMessage?.id,
            {
                _isTextInputEnabled.value = true
                _isSendButtonEnabled.value = false
                replyToMessage = null
                replaceInputValue?.invoke("", null)
                onInputTextChanged("")
                scrollToLastComment?.invoke()
            },
            {
                // On failure the text is kept and both controls are re-enabled, so the user can
                // retry.
                _isTextInputEnabled.value = true
                _isSendButtonEnabled.value = true
                _alertState.value = ChatAlertState.Error(it.description)
            }
        )
    }

    fun reportComment(commentId: Int) {
        _isProgressBarVisible.value = true
        commentsService.reportComment(
            commentId,
            {
                _isProgressBarVisible.value = false

            },
            {
                _isProgressBarVisible.value = false
                _alertState.value = ChatAlertState.Error(it.description)
            }
        )
    }

    fun blockAuthorOfComment(commentId: Int) {
        // Nothing happens if the comment is not among the loaded messages or has no author id.
        getAuthorIdOfComment(commentId)?.let { authorId ->
            _isProgressBarVisible.value = true
            commentsService.blockAuthorOfComment(
                authorId,
                {
                    _isProgressBarVisible.value = false
                    // History is reloaded after a block so the list reflects the new state.
                    reloadHistory()
                },
                {
                    _isProgressBarVisible.value = false
                    _alertState.value = ChatAlertState.Error(it.description)
                }
            )
        }
    }

    fun reportAuthorOfComment(commentId: Int) {
        getAuthorIdOfComment(commentId)?.let { authorId ->
            _isProgressBarVisible.value = true
            commentsService.reportAuthorOfComment(
                authorId,
                {
                    _isProgressBarVisible.value = false
                    reloadHistory()
                },
                {
                    _isProgressBarVisible.value = false
                    _alertState.value = ChatAlertState.Error(it.description)
                }
            )
        }
    }

    fun replyToMessageAtPosition(position: Int) {
        // An out-of-range position is ignored by getOrNull.
        comments.value?.getOrNull(position)?.let { authorComment ->
            replyToMessage = authorComment
            val replacement = "@${authorComment.author.name} "
            // An empty range, so the mention is inserted rather than replacing text: with the
            // cursor at 3, 3 until 3 covers no characters and "@name " is inserted at index 3.
            val range = lastSelectionStart until lastSelectionStart
            onInputTextChanged(inputText.replaceRange(range, replacement).toString())
            replaceInputValue?.invoke(replacement, range)
        }
    }

    fun dismissReply() {
        replyToMessage = null
    }

    fun onMoreCommentClick(commentId: Int) {
        val authorId: Int? = getAuthorIdOfComment(commentId)
        // This local shadows the constructor's currentUserId and reads the user from
        // App.userRepository instead.
        val currentUserId = App.userRepository.user?.id

        _alertState.value =
            if (authorId != null && currentUserId != null && authorId == currentUserId) {
                ChatAlertState.OwnUserCommentActions(
                    commentId,
                    listOf(ChatAction.Delete)
                )
            } else {
                ChatAlertState.OtherUserCommentActions(commentId)
            }
    }

    /**
     * postId is a comment id; Delete only asks for confirmation, and onDeleteCommentClick performs
     * the deletion.
     */
    fun onOwnUserActionClick(action: ChatAction, postId: Int) {
        when (action) {
            ChatAction.Delete -> {
                _alertState.value = ChatAlertState.ConfirmDeleteComment(commentId = postId)
            }
        }
    }

    fun onDeleteCommentClick(commentId: Int) {
        _isProgressBarVisible.value = true
        commentsService.deleteComment(
            commentId,
            { output ->
                _isProgressBarVisible.value = false
                // On success the service hands back the remaining messages, which are republished
                // before the alert is closed.
                updateComments(output)
                _alertState.value = ChatAlertState.None
            },
            { error ->
                _isProgressBarVisible.value = false
                _alertState.value = ChatAlertState.Error(error.description)
            }
        )
    }

    /**
     * Searches only the messages the service currently holds and returns null when no comment
     * matches.
     */
    private fun getAuthorIdOfComment(commentId: Int): Int? {
        return commentsService.messages?.firstOrNull { comment ->
            comment.id == commentId
        }?.authorDTO?.id
    }

    fun onAlertClosed() {
        _alertState.value = ChatAlertState.None
    }

    // Comments service delegate methods
    override fun nextPageAvailabilityChanged() {
        // The indicator is visible exactly while the service says another page can be loaded.
        _isNextPageActivityIndicatorVisible.value = commentsService.isNextPageAvailable()
    }

    override fun commentsChanged(messages: List<CommentDTO>?) {
        updateComments(messages)
    }

    override fun loadMessagesFailed(error: ApiError) {
        _alertState.value = ChatAlertState.Error(error.description)
    }

    private fun updateComments(messages: List<CommentDTO>?) {
        // The coroutine is not tied to this view model's lifecycle, so it can still run after
        // onCleared.
        GlobalScope.launch(block = CommentsUpdateBlock(messages, this))
    }

    internal fun fetchMentions() {
        // The filter is captured at call time; null becomes an empty string, so the first call
        // requests names unfiltered.
        val usernameFilter = usernameFilter ?: ""
        // The spinner appears only while no names are listed yet, so narrowing an existing list
        // keeps the old names visible.
        if (mentionPickerValues.value?.isEmpty() ?: true) {
            _isMentionPickerActivityIndicatorVisible.value = true
        }
        userLookupDebouncer.debounceAction {
            commentsService.loadMentionNames(usernameFilter) {
                // check that text wasn't changed before received value is sent
                if ((this.usernameFilter ?: "") == usernameFilter) {
                    _isMentionPickerActivityIndicatorVisible.value = false
                    _mentionPickerValues.value = it
                }
            }
        }
    }
}
