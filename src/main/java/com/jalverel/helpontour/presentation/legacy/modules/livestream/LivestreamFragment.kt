/*
 * Builds the livestream screen from five fragment arguments and binds it to LivestreamViewModel.
 * onCreate creates the model with the parsed playback URL, the ids, the messages URL, a new
 * in-memory message store, the current user id and the injected ActionCableManager. It then resets
 * the model, starts observing messages and loads the chat history. onCreateView creates the view
 * and passes the view's player to the model. It wires comment input, send and paging into the
 * model, and LiveData observers back out to the view. Closing is delegated to the callback the
 * host passes to setOnClose.
 */
package com.jalverel.helpontour.presentation.legacy.modules.livestream

import android.app.AlertDialog
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import com.jalverel.helpontour.App
import com.jalverel.helpontour.data.legacy.InMemoryMessagesStore
import com.jalverel.helpontour.domain.websocket.ActionCableManager
import com.jalverel.helpontour.presentation.legacy.misc.RecyclerViewCellVisibilityManager
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference
import javax.inject.Inject

// Plays a livestream with its live chat.
@AndroidEntryPoint
class LivestreamFragment : Hilt_LivestreamFragment() {
    companion object {
        private const val playbackUrlId = "playbackUrl"
        private const val livestreamIdId = "livestreamId"
        private const val chatIdId = "chatId"
        private const val messagesUrlId = "messagesUrl"
        private const val liveStatusTitleId = "liveStatusTitle"

        /**
         * liveStatusTitle may be null; in that case the badge shows LIVE.
         */
        fun create(playbackUrl: String, livestreamId: Int, chatId: Int, messagesUrl: String, liveStatusTitle: String?) =
            LivestreamFragment().apply {
                arguments = Bundle().apply {
                    putString(playbackUrlId, playbackUrl)
                    putInt(livestreamIdId, livestreamId)
                    putInt(chatIdId, chatId)
                    putString(messagesUrlId, messagesUrl)
                    putString(liveStatusTitleId, liveStatusTitle)
                }
            }
    }

    /**
     * Hilt injects this field when the fragment attaches, before onCreate reads it.
     */
    @Inject
    lateinit var actionCableManager: ActionCableManager

    private lateinit var viewModel: LivestreamViewModel
    private var onClose: (() -> Unit)? = null
    private var cellVisibilityManager: RecyclerViewCellVisibilityManager? = null

    fun setOnClose(onClose: () -> Unit) {
        this.onClose = onClose
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = requireArguments()
        // Each onCreate supplies a fresh InMemoryMessagesStore and the user id as of that moment,
        // which is null when getUser() returns null. A missing messagesUrl becomes an empty
        // string.
        viewModel = ViewModelProviders.of(
            this,
            LivestreamViewModelFactory(
                Uri.parse(arguments.getString(playbackUrlId)),
                arguments.getInt(livestreamIdId),
                arguments.getInt(chatIdId),
                arguments.getString(messagesUrlId).orEmpty(),
                InMemoryMessagesStore(),
                App.userRepository.getUser()?.id,
                actionCableManager,
            )
        ).get(LivestreamViewModel::class.java)
        // These three calls run in this order on every onCreate, including when ViewModelProviders
        // hands back a model it already holds.
        viewModel.resetState()
        viewModel.startToObserveMessageChanges()
        viewModel.reloadHistory()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = LivestreamFragmentView(inflater.context)
        val commentsView = view.commentsView
        view.onClose = { onClose?.invoke() }
        view.setLiveBadgeText(requireArguments().getString(liveStatusTitleId) ?: "LIVE")
        // The model receives a lambda rather than the player itself, so view.player is read only
        // when the model calls it.
        viewModel.getPlayer = { view.player }

        commentsView.onInputTextChanged = { viewModel.onInputTextChanged(it) }
        commentsView.onSend = { viewModel.sendMessage() }
        cellVisibilityManager = RecyclerViewCellVisibilityManager(WeakReference(commentsView.recyclerView)).apply {
            // Displaying the adapter's loading cell requests the next page. The manager holds the
            // RecyclerView only through a WeakReference.
            setOnCellDisplayed { if (commentsView.adapter.isLoadingCell(it)) viewModel.loadNextPage() }
        }
        viewModel.replaceInputValue = { value, _ -> commentsView.setInputText(value) }
        // Position 0 is the bottom row, because the comments list uses reverseLayout.
        viewModel.scrollToLastComment = { commentsView.recyclerView.scrollToPosition(0) }

        // Observers are bound to the view lifecycle, so they stop when the view is destroyed and
        // are not duplicated when onCreateView runs again.
        val owner = viewLifecycleOwner
        viewModel.comments.observe(owner) {
            commentsView.adapter.items = it
            // Every emission, of comments here and of the loading-cell flag below, redraws the
            // whole list.
            commentsView.adapter.notifyDataSetChanged()
        }
        viewModel.isNextPageActivityIndicatorVisible.observe(owner) {
            commentsView.adapter.displayLoadingCell = it
            commentsView.adapter.notifyDataSetChanged()
        }
        viewModel.isSendButtonEnabled.observe(owner) { commentsView.setSendButtonEnabled(it) }
        viewModel.isTextInputEnabled.observe(owner) { commentsView.setInputTextEnabled(it) }
        viewModel.isProgressBarVisible.observe(owner) { view.updateProgressBarVisibility(it) }
        viewModel.isPauseMessageVisible.observe(owner) {
            view.updateErrorMessage(if (it) "The live stream is paused. It will be back shortly." else null)
        }
        viewModel.isLivestreamEnded.observe(owner) { view.updateEndedViewVisibility(it) }
        // A null viewer count is shown as 0.
        viewModel.viewersCount.observe(owner) { view.updateViewersCount(it ?: 0) }
        viewModel.alertError.observe(owner) { error ->
            if (error != null) {
                AlertDialog.Builder(requireContext())
                    .setMessage(error)
                    .setNeutralButton("OK") { dialog, _ -> dialog.dismiss() }
                    .setOnDismissListener { viewModel.dismissErrorMessage() }
                    .show()
            }
        }
        return view
    }
}
