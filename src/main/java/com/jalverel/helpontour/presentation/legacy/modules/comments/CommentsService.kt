/*
 * Keeps one chat's message list in the messages store under the chat URL, newest first, and
 * reports each change to the listener. History pages come from legacy request objects chained
 * through nextPageUrl. A generation counter discards replies from requests that a reload has
 * superseded. Live messages arrive through the subscription only after
 * startToObserveMessageChanges is called. Moderation calls run as coroutines on the main
 * dispatcher, and clear() detaches the subscription callback and cancels them.
 */
package com.jalverel.helpontour.presentation.legacy.modules.comments

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.jalverel.helpontour.core.extensions.toApiError
import com.jalverel.helpontour.data.block.BlockApi
import com.jalverel.helpontour.data.comments.CommentsApi
import com.jalverel.helpontour.data.legacy.MessagesStore
import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.data.legacy.api.ApiUnknownError
import com.jalverel.helpontour.data.legacy.api.NetworkService
import com.jalverel.helpontour.data.legacy.api.Requests.GetMessagesRequestLegacy
import com.jalverel.helpontour.data.legacy.api.Requests.GetMessagesRequestLegacyImpl
import com.jalverel.helpontour.data.legacy.api.Requests.PostMessageRequestLegacy
import com.jalverel.helpontour.data.legacy.api.Requests.PostMessageRequestLegacyImpl
import com.jalverel.helpontour.data.models.CommentDTO
import com.jalverel.helpontour.data.report.ReportApi
import com.jalverel.helpontour.data.user.UserApi
import com.vinted.actioncable.client.kotlin.Subscription
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

// The messages of one chat: pages of history (newest first), live messages from the chat's Action Cable
// subscription, sending, deleting and moderating messages. Keeps the loaded messages in the messages store.
class CommentsService(
    private val urlString: String,
    private val usernamesUrl: String?,
    private val subscription: Subscription,
    private val messagesStore: MessagesStore,
    private val currentUserId: Int?,
) {
    var listener: CommentsServiceListener? = null

    /**
     * Backed entirely by the store, so each read goes to the store. Setting null saves an empty
     * list but passes null to the listener.
     */
    var messages: List<CommentDTO>?
        get() = messagesStore.getMessages(urlString)
        private set(value) {
            messagesStore.saveMessages(urlString, value.orEmpty())
            listener?.commentsChanged(value)
        }

    /**
     * Starts at the chat URL itself; null means there is no further page, which makes loadPage
     * return at once.
     */
    private var nextPageUrl: String? = urlString
    private var isLoading = false
    /**
     * Each reload increments this, so callbacks from earlier requests can tell they are stale.
     */
    private var historyGeneration = 0
    /**
     * The main dispatcher runs callbacks and listener calls on the UI thread; SupervisorJob keeps
     * one failed call from cancelling the others.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val retrofit
        get() = NetworkService.instance.buildServiceProvider()

    fun isNextPageAvailable(): Boolean = nextPageUrl != null

    fun startToObserveMessageChanges() {
        subscription.onReceived = { data -> received(data) }
    }

    /**
     * Resetting isLoading lets the new request start even while an older one is still in flight;
     * the generation check then drops that older result.
     */
    fun reloadHistory() {
        nextPageUrl = urlString
        isLoading = false
        historyGeneration++
        loadPage(replace = true)
    }

    fun loadNextPage() {
        loadPage(replace = false)
    }

    fun sendMessage(text: String, replyToMessageId: Int?, onSuccess: () -> Unit, onFailure: (ApiError) -> Unit) {
        // The response message is added at once. A later copy with the same id from the live
        // channel replaces it rather than appearing twice.
        PostMessageRequestLegacyImpl().execute(urlString, text, replyToMessageId, object : PostMessageRequestLegacy.Completion {
            override fun success(commentDTO: CommentDTO?) {
                commentDTO?.let(::addMessage)
                onSuccess()
            }

            override fun failure(error: ApiError?) {
                onFailure(error ?: ApiUnknownError())
            }
        })
    }

    fun deleteComment(commentId: Int, onSuccess: (List<CommentDTO>?) -> Unit, onFailure: (ApiError) -> Unit) {
        // Deletes from the store directly, so commentsChanged is not called; the caller receives
        // the updated list through onSuccess instead.
        call({ retrofit.create(CommentsApi::class.java).deleteComment(messageUrl(commentId)) }, {
            messagesStore.deleteMessage(urlString, commentId)
            onSuccess(messages)
        }, onFailure)
    }

    fun reportComment(commentId: Int, onSuccess: () -> Unit, onFailure: (ApiError) -> Unit) {
        call({ retrofit.create(ReportApi::class.java).report("comments", commentId) }, onSuccess, onFailure)
    }

    fun blockAuthorOfComment(authorId: Int, onSuccess: () -> Unit, onFailure: (ApiError) -> Unit) {
        call({ retrofit.create(BlockApi::class.java).blockUser(authorId) }, onSuccess, onFailure)
    }

    fun reportAuthorOfComment(authorId: Int, onSuccess: () -> Unit, onFailure: (ApiError) -> Unit) {
        call({ retrofit.create(ReportApi::class.java).report("users", authorId) }, onSuccess, onFailure)
    }

    /**
     * Without a usernames URL, completes synchronously with an empty list; a failed lookup also
     * yields an empty list.
     */
    fun loadMentionNames(filter: String, completion: (List<String>) -> Unit) {
        val url = usernamesUrl ?: return completion(emptyList())
        scope.launch {
            val names = try {
                retrofit.create(UserApi::class.java).getUsersToMention(url, filter).mapNotNull { it.username }
            } catch (e: Exception) {
                emptyList()
            }
            completion(names)
        }
    }

    fun clear() {
        subscription.onReceived = null
        scope.cancel()
    }

    private fun loadPage(replace: Boolean) {
        // Returns early when there is no next page or a load is running, so repeated triggers send
        // a single request.
        val url = nextPageUrl ?: return
        if (isLoading) return
        isLoading = true
        val generation = historyGeneration
        GetMessagesRequestLegacyImpl().execute(url, object : GetMessagesRequestLegacy.Completion {
            override fun success(messages: List<CommentDTO>?, nextPage: String?) {
                // A reply from before a reload is dropped without touching isLoading, which now
                // belongs to the newer request.
                if (generation != historyGeneration) return
                isLoading = false
                nextPageUrl = nextPage
                val page = messages.orEmpty()
                // With replace set, the page becomes the whole list. Otherwise the page is
                // appended after the current messages, skipping ids already loaded.
                this@CommentsService.messages = if (replace) page else mergedWith(page)
                listener?.nextPageAvailabilityChanged()
            }

            override fun failure(error: ApiError?) {
                if (generation != historyGeneration) return
                isLoading = false
                listener?.loadMessagesFailed(error ?: ApiUnknownError())
            }
        })
    }

    private fun received(data: Any?) {
        // Accepts either a bare message object or one wrapped under a message key; anything that
        // is not an object or fails to parse is ignored.
        val json = (data as? JsonElement)?.takeIf { it.isJsonObject }?.asJsonObject ?: return
        val payload = json.get("message")?.takeIf { it.isJsonObject } ?: json
        val message = runCatching { Gson().fromJson(payload, CommentDTO::class.java) }.getOrNull() ?: return
        addMessage(message)
    }

    private fun addMessage(message: CommentDTO) {
        // Puts the message first and removes any earlier copy with the same id. Example: ids [5,
        // 4, 3] plus message 4 give [4, 5, 3].
        messages = listOf(message) + messages.orEmpty().filter { it.id != message.id }
    }

    private fun mergedWith(page: List<CommentDTO>): List<CommentDTO> {
        val current = messages.orEmpty()
        val ids = current.map { it.id }.toSet()
        return current + page.filter { it.id !in ids }
    }

    /**
     * Drops the query string and trailing slashes, then appends the id: base/messages/?page=2 with
     * id 7 becomes base/messages/7.
     */
    private fun messageUrl(commentId: Int) = "${urlString.substringBefore('?').trimEnd('/')}/$commentId"

    /**
     * Any exception from the request or from onSuccess is converted to an ApiError and passed to
     * onFailure.
     */
    private fun call(request: suspend () -> Unit, onSuccess: () -> Unit, onFailure: (ApiError) -> Unit) {
        scope.launch {
            try {
                request()
                onSuccess()
            } catch (e: Exception) {
                onFailure(e.toApiError())
            }
        }
    }
}
