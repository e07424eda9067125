/*
 * Holds the comments screen's state in one StateFlow and turns user actions into requests whose
 * results update it. start either loads comments directly or loads the post first, whose chat then
 * supplies the comments and usernames URLs; chat and nextPageUrl are state that later requests
 * read. Most requests go through collect or complete, which handle results on the main dispatcher
 * and do the flow work on io. On error, they log an analytics event and set an Error alert. Likes
 * change on screen at once and then settle on the server's answer.
 */
package com.jalverel.helpontour.presentation.features.main.comments

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.jalverel.helpontour.core.ResourcesProvider
import com.jalverel.helpontour.core.coroutines.CancelableMainScope
import com.jalverel.helpontour.core.coroutines.DispatcherProvider
import com.jalverel.helpontour.core.featureFlags.FeatureFlagsProvider
import com.jalverel.helpontour.core.logging.AnalyticsError
import com.jalverel.helpontour.core.logging.HandleLoggingUseCase
import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.domain.block.BlockUseCase
import com.jalverel.helpontour.domain.comment.DeleteCommentUseCase
import com.jalverel.helpontour.domain.comment.GetCommentsUseCase
import com.jalverel.helpontour.domain.comment.SendCommentUseCase
import com.jalverel.helpontour.domain.configuration.postWithComments.GetCommentsConfigurationUseCase
import com.jalverel.helpontour.domain.core.CompleteResponse
import com.jalverel.helpontour.domain.core.DomainResponse
import com.jalverel.helpontour.domain.core.models.Author
import com.jalverel.helpontour.domain.core.models.ChatDomain
import com.jalverel.helpontour.domain.core.models.Like
import com.jalverel.helpontour.domain.like.UpdateLikeStateUseCase
import com.jalverel.helpontour.domain.post.GetPostUseCase
import com.jalverel.helpontour.domain.report.ReportType
import com.jalverel.helpontour.domain.report.ReportUseCase
import com.jalverel.helpontour.domain.user.GetUsersToMentionUseCase
import com.jalverel.helpontour.domain.user.IsOwnUserUseCase
import com.jalverel.helpontour.presentation.features.main.comments.model.CommentsParentSection
import com.jalverel.helpontour.presentation.features.main.comments.model.CommentsScreenSetup
import com.jalverel.helpontour.presentation.legacy.models.Comment
import com.jalverel.helpontour.presentation.usecase.userpolicy.UserPolicy

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class CommentsViewModel @Inject constructor(
    getCommentsConfigurationUseCase: GetCommentsConfigurationUseCase,
    private val getPostUseCase: GetPostUseCase,
    private val getCommentsUseCase: GetCommentsUseCase,
    private val sendCommentUseCase: SendCommentUseCase,
    private val getUsersToMentionUseCase: GetUsersToMentionUseCase,
    private val deleteCommentUseCase: DeleteCommentUseCase,
    private val reportUseCase: ReportUseCase,
    private val blockUseCase: BlockUseCase,
    private val isOwnUserUseCase: IsOwnUserUseCase,
    private val updateLikeStateUseCase: UpdateLikeStateUseCase,
    private val userPolicy: UserPolicy,
    private val likeScope: CancelableMainScope,
    private val dispatcherProvider: DispatcherProvider,
    resourcesProvider: ResourcesProvider,
    private val handleLoggingUseCase: HandleLoggingUseCase,
    featureFlagsProvider: FeatureFlagsProvider,
) : ViewModel() {

    /**
     * Starts with the screen configuration already set, so the title and colours exist before any
     * load.
     */
    private val _uiState = MutableStateFlow(CommentsViewState(getCommentsConfigurationUseCase()))
    val uiState: StateFlow<CommentsViewState> = _uiState

    /**
     * Section name attached to every analytics error event from this screen.
     */
    private var section: String = CommentsParentSection.UPDATES.section
    /**
     * Null until start receives a chat or the post loads. Send and delete return early without it,
     * and mention search shows nothing.
     */
    private var chat: ChatDomain? = null
    /**
     * URL of the next comments page. Null means no further page, or nothing loaded yet.
     */
    private var nextPageUrl: String? = null
    /**
     * Latest mention search. It is cancelled on each text change, so an older, slower search does
     * not overwrite newer suggestions.
     */
    private var mentionJob: Job? = null
    private var isStarted = false

    fun start(setup: CommentsScreenSetup, parentSection: CommentsParentSection) {
        // Only the first call counts, so a recreated fragment sharing this view model does not
        // reload.
        if (isStarted) return
        isStarted = true
        section = parentSection.section
        when (setup) {
            is CommentsScreenSetup.OnlyComments -> {
                chat = setup.chat
                loadComments()
            }
            is CommentsScreenSetup.PostWithComments -> {
                // The highlight is set before the post loads, and it stays null for OnlyComments.
                _uiState.update { it.copy(highlightedCommentId = setup.highlightedCommentId) }
                loadPost(setup.postId)
            }
        }
    }

    fun loadNextPage() {
        // No next page, or a page already loading, makes this a no-op. This guard keeps the list's
        // last-item effect from starting duplicate requests.
        val url = nextPageUrl ?: return
        if (_uiState.value.isLoadingNextPage) return
        _uiState.update { it.copy(isLoadingNextPage = true) }
        collect({ getCommentsUseCase(url) }, { CommentsAnalytics.ErrorLoadingComments(it, section) }) { page ->
            nextPageUrl = page.nextPageUrl
            _uiState.update { state ->
                val known = state.comments.map { it.id }.toSet()
                state.copy(
                    comments = state.comments + page.comments.filter { it.id !in known },
                    isLoadingNextPage = false,
                )
            }
        }
    }

    fun onInputTextChange(text: String) {
        _uiState.update { it.copy(inputText = text) }
        // Mention search reruns on every text change.
        searchUsersToMention(text)
    }

    fun onMentionClick(author: Author) {
        val text = _uiState.value.inputText
        // Replaces everything from the last @ with the chosen name and a space; with no @, the
        // name is appended. Example: "hi @jo" and author "john" give "hi @john ".
        val start = text.lastIndexOf('@').takeIf { it >= 0 } ?: text.length
        _uiState.update { it.copy(inputText = text.substring(0, start) + "@${author.name} ", usersToMention = emptyList()) }
    }

    fun onReplyClick(comment: Comment) {
        if (!checkSignedIn()) return
        // Requires sign-in and prefixes the author mention to whatever was typed. Each tap
        // prefixes it again.
        _uiState.update { it.copy(replyTo = comment, inputText = "@${comment.author.name} " + it.inputText) }
    }

    fun onDismissReply() {
        _uiState.update { it.copy(replyTo = null) }
    }

    fun onSendClick() {
        val state = _uiState.value
        val url = chat?.commentsUrl ?: return
        val text = state.inputText.trim()
        // The trimmed text must be non-empty, no send may be pending, and the user must be signed
        // in; otherwise the Unauthorized alert is set.
        if (text.isEmpty() || state.isSending || !checkSignedIn()) return
        _uiState.update { it.copy(isSending = true) }
        // The reply id comes from the state read above. On error, only isSending is reset, so the
        // typed text remains for another try.
        collect(
            { sendCommentUseCase(url, text, state.replyTo?.id) },
            { CommentsAnalytics.ErrorPostingComment(it, section) },
            onError = { _uiState.update { it.copy(isSending = false) } },
        ) { comment ->
            _uiState.update {
                // The returned comment goes to the top, replacing any copy with the same id. The
                // input, reply target and suggestions are then reset.
                it.copy(
                    comments = listOf(comment) + it.comments.filter { old -> old.id != comment.id },
                    inputText = "",
                    replyTo = null,
                    usersToMention = emptyList(),
                    isSending = false,
                )
            }
        }
    }

    fun onMoreOptionsClick(comment: Comment) {
        _uiState.update {
            it.copy(
                alert = if (isOwnUserUseCase(comment.author.id)) {
                    CommentsAlert.OwnCommentActions(comment)
                } else {
                    CommentsAlert.OtherCommentActions(comment)
                }
            )
        }
    }

    fun onDeleteClick(comment: Comment) {
        // Deletion needs a second, confirming dialog before any request is sent.
        _uiState.update { it.copy(alert = CommentsAlert.ConfirmDelete(comment)) }
    }

    fun onConfirmDeleteClick(comment: Comment) {
        val url = chat?.commentsUrl ?: return
        // The alert is cleared before the request, and the comment leaves the list only after the
        // server confirms.
        dismissAlert()
        complete({ deleteCommentUseCase(url, comment.id) }, { CommentsAnalytics.ErrorDeletingComment(it, section) }) {
            _uiState.update { state -> state.copy(comments = state.comments.filter { it.id != comment.id }) }
        }
    }

    fun onReportCommentClick(comment: Comment) {
        dismissAlert()
        // A successful report changes nothing on screen; only errors are shown.
        complete({ reportUseCase(ReportType.COMMENT, comment.id) }, { CommentsAnalytics.ErrorReportingComment(it, section) }) {}
    }

    fun onReportAuthorClick(comment: Comment) {
        dismissAlert()
        complete({ reportUseCase(ReportType.USER, comment.author.id) }, { CommentsAnalytics.ErrorReportingAuthor(it, section) }) {}
    }

    fun onBlockAuthorClick(comment: Comment) {
        dismissAlert()
        complete({ blockUseCase(comment.author.id) }, { CommentsAnalytics.ErrorBlockingAuthor(it, section) }) {
            // Blocking removes every loaded comment by that author, not just the one tapped.
            _uiState.update { state -> state.copy(comments = state.comments.filter { it.author.id != comment.author.id }) }
        }
    }

    fun onCommentLikeClick(comment: Comment) {
        if (!checkSignedIn()) return
        // The new like is applied by id to the current list, so it still lands if the list changed
        // in the meantime.
        toggleLike(comment.like, { like -> updateComment(comment.id) { it.copy(like = like) } }) {
            CommentsAnalytics.ErrorLikingComment(it, section)
        }
    }

    fun onPostLikeClick() {
        // With no post, as in the comments-only setup, there is nothing to like.
        val post = _uiState.value.post ?: return
        if (!checkSignedIn()) return
        toggleLike(post.like, { like -> _uiState.update { it.copy(post = it.post?.copy(like = like)) } }) {
            CommentsAnalytics.ErrorLikingPost(it, section)
        }
    }

    fun dismissAlert() {
        _uiState.update { it.copy(alert = null) }
    }

    private fun loadPost(postId: Int) {
        collect({ getPostUseCase(postId) }, { CommentsAnalytics.ErrorLoadingPost(it, section) }) { post ->
            chat = post.chat
            _uiState.update { it.copy(post = post) }
            loadComments()
        }
    }

    private fun loadComments() {
        val url = chat?.commentsUrl
        // With no comments URL there is nothing to load, so only the loading flag is cleared.
        if (url == null) {
            _uiState.update { it.copy(isLoading = false) }
            return
        }
        collect({ getCommentsUseCase(url) }, { CommentsAnalytics.ErrorLoadingComments(it, section) }) { page ->
            nextPageUrl = page.nextPageUrl
            // The first page replaces the list rather than appending to it.
            _uiState.update { it.copy(comments = page.comments, isLoading = false) }
        }
    }

    private fun searchUsersToMention(text: String) {
        mentionJob?.cancel()
        val url = chat?.usernamesUrl
        // Only the last space-separated word counts. Example: "hi @jo" searches for "jo", while
        // "hi @jo " has an empty last word and clears the suggestions.
        val word = text.substringAfterLast(' ')
        if (url == null || !word.startsWith("@")) {
            _uiState.update { it.copy(usersToMention = emptyList()) }
            return
        }
        // Errors here are logged but set no alert, unlike other requests.
        mentionJob = viewModelScope.launch(dispatcherProvider.main) {
            getUsersToMentionUseCase(url, word.removePrefix("@")).flowOn(dispatcherProvider.io).collect { response ->
                when (response) {
                    is DomainResponse.Success -> _uiState.update { it.copy(usersToMention = response.response) }
                    is DomainResponse.Error -> handleLoggingUseCase(
                        CommentsAnalytics.ErrorLoadingUsersToMention(response.error.description, section)
                    )
                }
            }
        }
    }

    private fun checkSignedIn(): Boolean {
        // Signed-out users get the Unauthorized alert, and the caller stops.
        if (userPolicy.isSignedIn()) return true
        _uiState.update { it.copy(alert = CommentsAlert.Unauthorized) }
        return false
    }

    private fun updateComment(id: Int, change: (Comment) -> Comment) {
        _uiState.update { state -> state.copy(comments = state.comments.map { if (it.id == id) change(it) else it }) }
    }

    /**
     * Handles every response the flow emits, not only the first. On error, onError runs before the
     * Error alert is set.
     */
    private fun <T> collect(
        request: suspend () -> Flow<DomainResponse<T, ApiError>>,
        analyticsError: (String) -> AnalyticsError,
        onError: () -> Unit = {},
        onSuccess: (T) -> Unit,
    ) {
        viewModelScope.launch(dispatcherProvider.main) {
            request().flowOn(dispatcherProvider.io).collect { response ->
                when (response) {
                    is DomainResponse.Success -> onSuccess(response.response)
                    is DomainResponse.Error -> {
                        onError()
                        showError(response.error, analyticsError(response.error.description))
                    }
                }
            }
        }
    }

    /**
     * Same pattern as collect, for requests that return no value.
     */
    private fun complete(
        request: suspend () -> Flow<CompleteResponse<ApiError>>,
        analyticsError: (String) -> AnalyticsError,
        onSuccess: () -> Unit,
    ) {
        viewModelScope.launch(dispatcherProvider.main) {
            request().flowOn(dispatcherProvider.io).collect { response ->
                when (response) {
                    is CompleteResponse.Success -> onSuccess()
                    is CompleteResponse.Error -> showError(response.error, analyticsError(response.error.description))
                }
            }
        }
    }

    /** Shows [like] toggled at once, then as the server has it; on an error, [like] again and the error. */
    private fun toggleLike(like: Like, show: (Like) -> Unit, analyticsError: (String) -> AnalyticsError) {
        show(like.toggled())
        // The use case receives the original like, not the toggled one shown above.
        likeScope.get().launch(dispatcherProvider.main) {
            updateLikeStateUseCase(like).flowOn(dispatcherProvider.io).collect { response ->
                when (response) {
                    is DomainResponse.Success -> show(response.response)
                    is DomainResponse.Error -> {
                        show(like)
                        showError(response.error, analyticsError(response.error.description))
                    }
                }
            }
        }
    }

    private fun showError(error: ApiError, analyticsError: AnalyticsError) {
        handleLoggingUseCase(analyticsError)
        // Also clears both loading flags, so a failed load stops the spinner. A later loadNextPage
        // can retry, since nextPageUrl is unchanged.
        _uiState.update {
            it.copy(alert = CommentsAlert.Error(error.description), isLoading = false, isLoadingNextPage = false)
        }
    }
}

/**
 * Flips likedByMe and moves the count one step the other way. Example: liked with 5 becomes not
 * liked with 4, and not liked with 0 becomes liked with 1.
 */
private fun Like.toggled() =
    copy(likedByMe = !likedByMe, likesCount = likesCount + if (likedByMe) -1 else 1)
