/*
 * Shows either a post with its comments or a bare comment thread, as a Compose screen driven by
 * CommentsViewModel. create packs the setup into fragment arguments. onCreate rebuilds the setup
 * from them and starts the view model, which keeps only its first start. Rendering reads uiState,
 * while alerts are collected separately and shown as Material dialogs whose buttons call back into
 * the view model. Other taps go straight to view-model handlers, except profile opens, which the
 * fragment pushes onto its navigation stack.
 */
package com.jalverel.helpontour.presentation.features.main.comments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import com.jalverel.helpontour.App
import com.jalverel.helpontour.R
import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource
import com.jalverel.helpontour.domain.core.models.Author
import com.jalverel.helpontour.domain.core.models.ChatDomain
import com.jalverel.helpontour.presentation.components.alerts.showUnauthorizedAlert
import com.jalverel.helpontour.presentation.components.text.TextWithConfig
import com.jalverel.helpontour.presentation.components.toolbar.HelpOnTourToolbarConfig
import com.jalverel.helpontour.presentation.features.main.MainActivity
import com.jalverel.helpontour.presentation.features.main.comments.composable.CommentComposable
import com.jalverel.helpontour.presentation.features.main.comments.composable.PostTextComposable
import com.jalverel.helpontour.presentation.features.main.comments.model.CommentsParentSection
import com.jalverel.helpontour.presentation.features.main.comments.model.CommentsScreenSetup
import com.jalverel.helpontour.presentation.legacy.modules.publicProfile.PublicProfileFragment
import com.jalverel.helpontour.presentation.components.LoadingItem
import com.google.android.material.dialog.MaterialAlertDialogBuilder

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@AndroidEntryPoint
class CommentsFragment : Hilt_CommentsFragment() {

    companion object {
        /**
         * Argument keys. Whether POST_ID is present is what selects the post setup in onCreate.
         */
        private const val SECTION = "section"
        private const val POST_ID = "postId"
        private const val HIGHLIGHTED_COMMENT_ID = "highlightedCommentId"
        private const val COMMENTS_URL = "commentsUrl"
        private const val USERNAMES_URL = "usernamesUrl"

        /**
         * Builds the fragment with its arguments. PostWithComments stores only ids, so the chat
         * URLs come later from the loaded post. OnlyComments stores the two chat URLs directly,
         * and either may be null.
         */
        fun create(
            setup: CommentsScreenSetup,
            commentsParentSection: CommentsParentSection,
        ) = CommentsFragment().apply {
            arguments = Bundle().apply {
                // Stored by enum name so onCreate can restore it with valueOf.
                putString(SECTION, commentsParentSection.name)
                when (setup) {
                    is CommentsScreenSetup.OnlyComments -> {
                        putString(COMMENTS_URL, setup.chat.commentsUrl)
                        putString(USERNAMES_URL, setup.chat.usernamesUrl)
                    }
                    is CommentsScreenSetup.PostWithComments -> {
                        putInt(POST_ID, setup.postId)
                        // Written only when present, because onCreate tests the key; Bundle.getInt
                        // would return 0 for a missing one.
                        setup.highlightedCommentId?.let { putInt(HIGHLIGHTED_COMMENT_ID, it) }
                    }
                }
            }
        }
    }

    @Inject
    lateinit var localPreferencesDataSource: LocalPreferencesDataSource

    private val viewModel: CommentsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = requireArguments()
        // The POST_ID key alone decides the setup, and OnlyComments is the fallback, even when
        // both URLs are absent.
        val setup = if (arguments.containsKey(POST_ID)) {
            // Example: arguments {postId=7} with no highlight key give PostWithComments(7, null).
            CommentsScreenSetup.PostWithComments(
                arguments.getInt(POST_ID),
                arguments.getInt(HIGHLIGHTED_COMMENT_ID).takeIf { arguments.containsKey(HIGHLIGHTED_COMMENT_ID) },
            )
        } else {
            CommentsScreenSetup.OnlyComments(
                ChatDomain(arguments.getString(COMMENTS_URL), arguments.getString(USERNAMES_URL))
            )
        }
        // A missing section falls back to UPDATES. The view model acts on its first start only, so
        // a second onCreate on the same retained view model, as after rotation, reloads nothing.
        viewModel.start(setup, CommentsParentSection.valueOf(arguments.getString(SECTION) ?: CommentsParentSection.UPDATES.name))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(inflater.context).apply {
        // The whole screen recomposes from uiState. Alerts are not drawn here; onViewCreated shows
        // them as dialogs.
        setContent {
            val state by viewModel.uiState.collectAsState()
            CommentsScreen(state, viewModel, ::openUserProfile)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to the view lifecycle, so collection stops with the view. Mapping to alert with
        // distinctUntilChanged shows a new alert once even while other state fields change. A null
        // alert, set by dismissAlert, shows nothing and lets an equal alert appear again later.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState.map { it.alert }.distinctUntilChanged().collect { it?.let(::showAlert) }
        }
    }

    override fun onResume() {
        super.onResume()
        // The title comes from the configuration in the view model's initial state, so it is
        // available before any request finishes. The bottom navigation is hidden each time this
        // screen resumes.
        toolbarConfiguration.title = HelpOnTourToolbarConfig.DefaultDesignTitle(viewModel.uiState.value.config.title)
        (activity as? MainActivity)?.setBottomNavigationViewVisible(false)
    }

    private fun openUserProfile(author: Author) {
        // Authors without a URL, or a configuration with profile transitions disabled, make the
        // tap do nothing.
        val url = author.authorUrl ?: return
        if (!viewModel.uiState.value.config.isTransitionToUserProfileEnabled) return
        navigationFragment?.get()?.push(PublicProfileFragment.create(author.name, url), false)
    }

    private fun showAlert(alert: CommentsAlert) {
        // Without an attached context no dialog is shown, and the alert stays set in the view
        // model.
        val context = context ?: return
        // The dialogs route the user's choice back to the view model, which clears or replaces the
        // alert so a later one can show. Picking delete in OwnCommentActions replaces it with
        // ConfirmDelete rather than clearing it.
        when (alert) {
            is CommentsAlert.Error -> MaterialAlertDialogBuilder(context)
                .setMessage(alert.message)
                .setPositiveButton(android.R.string.ok, null)
                .setOnDismissListener { viewModel.dismissAlert() }
                .show()
            // Signing up clears the alert before the app switches to its signed-out state.
            CommentsAlert.Unauthorized -> context.showUnauthorizedAlert(
                onSignUp = {
                    viewModel.dismissAlert()
                    App.appStateSwitcher.switchToSignedOutState(activity)
                },
                onDismiss = { viewModel.dismissAlert() },
            )
            is CommentsAlert.OwnCommentActions -> MaterialAlertDialogBuilder(context)
                .setItems(arrayOf(getString(R.string.delete_comment_confirm))) { _, _ ->
                    viewModel.onDeleteClick(alert.comment)
                }
                .setNegativeButton(R.string.delete_comment_cancel) { _, _ -> viewModel.dismissAlert() }
                .setOnCancelListener { viewModel.dismissAlert() }
                .show()
            is CommentsAlert.OtherCommentActions -> MaterialAlertDialogBuilder(context)
                .setItems(
                    arrayOf(
                        getString(R.string.confirm_report_comment_title),
                        getString(R.string.confirm_block_user_title),
                        getString(R.string.confirm_report_user_title),
                    )
                ) { _, which ->
                    when (which) {
                        // Indexes follow the three item labels above: report comment, block
                        // author, report author.
                        0 -> viewModel.onReportCommentClick(alert.comment)
                        1 -> viewModel.onBlockAuthorClick(alert.comment)
                        2 -> viewModel.onReportAuthorClick(alert.comment)
                    }
                }
                .setNegativeButton(R.string.delete_comment_cancel) { _, _ -> viewModel.dismissAlert() }
                .setOnCancelListener { viewModel.dismissAlert() }
                .show()
            is CommentsAlert.ConfirmDelete -> MaterialAlertDialogBuilder(context)
                .setTitle(R.string.delete_comment_title)
                .setMessage(R.string.delete_comment_description)
                .setPositiveButton(R.string.delete_comment_confirm) { _, _ -> viewModel.onConfirmDeleteClick(alert.comment) }
                .setNegativeButton(R.string.delete_comment_cancel) { _, _ -> viewModel.dismissAlert() }
                .setOnCancelListener { viewModel.dismissAlert() }
                .show()
        }
    }
}

/**
 * Lays out the scrollable post-and-comments list, with the mention suggestions, the reply banner
 * and the input row stacked below it. It keeps no state of its own. Edits and actions go to
 * viewModel handlers, and profile taps go to onUserClick.
 */
@Composable
private fun CommentsScreen(
    state: CommentsViewState,
    viewModel: CommentsViewModel,
    onUserClick: (Author) -> Unit,
) {
    val config = state.config
    // Date-label text style, reused for the mention suggestions and the reply banner.
    val smallText = config.postConfigUI.dateLabelParamsUI
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(config.backgroundColor)
    ) {
        // weight(1f) gives the list the height left after the rows below it, keeping the input row
        // on screen.
        LazyColumn(modifier = Modifier.weight(1f).fillMaxWidth()) {
            // The post is the first item only in the post setup, and only once it has loaded.
            state.post?.let { post ->
                item(key = "post") {
                    PostTextComposable(
                        post = post,
                        postConfig = config.postConfigUI,
                        modifier = Modifier.padding(16.dp),
                        onLikeClick = viewModel::onPostLikeClick,
                        onUserClick = onUserClick,
                    )
                    Divider(color = config.separatorColor)
                }
            }
            // Rows are keyed by comment id, so they keep their identity when a sent comment is
            // prepended or comments are removed. The view model filters out duplicate ids, which
            // these keys require.
            itemsIndexed(state.comments, key = { _, comment -> comment.id }) { index, comment ->
                if (index == state.comments.lastIndex) {
                    // Showing the last comment asks for the next page. Keyed on that comment's id,
                    // the effect fires once per new last item, and loadNextPage ignores the call
                    // when there is no next page or one is already loading.
                    LaunchedEffect(comment.id) { viewModel.loadNextPage() }
                }
                Box(
                    modifier = if (comment.id == state.highlightedCommentId) {
                        Modifier.background(config.separatorColor)
                    } else {
                        Modifier
                    }
                ) {
                    // The like button appears only for comments whose like has a URL.
                    CommentComposable(
                        commentConfig = config,
                        message = comment,
                        onReplyClick = viewModel::onReplyClick,
                        onMoreOptionsClick = viewModel::onMoreOptionsClick,
                        onUserClick = onUserClick,
                        onLikeClick = viewModel::onCommentLikeClick,
                        showLikeButton = comment.like.url != null,
                    )
                }
                Divider(color = config.separatorColor)
            }
            // One spinner item covers both the first load and paging.
            if (state.isLoading || state.isLoadingNextPage) {
                item(key = "loading") { LoadingItem() }
            }
        }
        // Suggestions come from the last typed word that starts with @. Tapping one replaces the
        // text from the last @ onward.
        state.usersToMention.forEach { author ->
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { viewModel.onMentionClick(author) }
                    .padding(horizontal = 16.dp, vertical = 8.dp)
            ) {
                TextWithConfig(text = "@${author.name}", config = smallText)
            }
        }
        // Shown while a reply target is set. The ✕ clears the target but leaves the @name already
        // inserted in the input.
        state.replyTo?.let { comment ->
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                TextWithConfig(
                    text = "Replying to ${comment.author.name}",
                    config = smallText,
                    modifier = Modifier.weight(1f),
                )
                TextButton(onClick = viewModel::onDismissReply) { Text("✕") }
            }
        }
        Row(
            modifier = Modifier.fillMaxWidth().padding(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Input is disabled while a send is pending; the field is cleared when the send
            // succeeds.
            TextField(
                value = state.inputText,
                onValueChange = viewModel::onInputTextChange,
                enabled = !state.isSending,
                modifier = Modifier.weight(1f),
            )
            // Enabled only for non-blank text with no send pending. onSendClick checks this again
            // and also needs sign-in and a comments URL.
            TextButton(
                onClick = viewModel::onSendClick,
                enabled = state.inputText.isNotBlank() && !state.isSending,
            ) {
                Text("Send")
            }
        }
    }
}
