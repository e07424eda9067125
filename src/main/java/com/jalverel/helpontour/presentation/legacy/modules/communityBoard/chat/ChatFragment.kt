/*
 * Runs one community board chat screen: it shows a paged list of comments, an input box with
 * mention and reply support, and dialogs for actions on comments. The chat to show is read from
 * the fragment arguments, which `create` fills in. In `onCreate` the fragment builds a
 * `ChatViewModel` and subscribes to its LiveData and callback fields, so the adapter and
 * `ChatView` change when the view model changes. In `onCreateView` it builds the `ChatView` and
 * routes the user's taps and typing back to the view model. State lives in the view model; the
 * fragment only mirrors it into views and dialogs.
 */
package com.jalverel.helpontour.presentation.legacy.modules.communityBoard.chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.jalverel.helpontour.App
import com.jalverel.helpontour.R
import com.jalverel.helpontour.core.Utils
import com.jalverel.helpontour.core.extensions.openUrlInExternalBrowser
import com.jalverel.helpontour.data.configuration.models.ArtistConfig
import com.jalverel.helpontour.data.legacy.InMemoryMessagesStore
import com.jalverel.helpontour.data.models.ChatDTO
import com.jalverel.helpontour.domain.websocket.ActionCableManager
import com.jalverel.helpontour.presentation.components.toolbar.HelpOnTourToolbarConfig
import com.jalverel.helpontour.presentation.features.main.MainActivity
import com.jalverel.helpontour.presentation.legacy.misc.RecyclerViewCellVisibilityManager
import com.jalverel.helpontour.presentation.legacy.models.Comment
import com.jalverel.helpontour.presentation.legacy.modules.communityBoard.chat.Views.ChatView
import com.jalverel.helpontour.presentation.legacy.modules.communityBoard.chat.Views.cell_builder.CommunityBoardCellBuilder
import com.jalverel.helpontour.presentation.legacy.modules.publicProfile.PublicProfileFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference
import javax.inject.Inject
import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext

@AndroidEntryPoint
class ChatFragment : Hilt_ChatFragment() {

    companion object {

        /**
         * Stores the chat in the arguments bundle, so it is kept when the fragment is recreated;
         * this is the only place the `chat` property can read it from.
         */
        fun create(chat: ChatDTO): ChatFragment {
            return ChatFragment()
                .apply {
                    arguments = Bundle().apply {
                        putSerializable(chatArgumentId, chat)
                    }
                }
        }

        //region Private properties
        private const val chatArgumentId = "chatArgumentId"
        //endregion
    }

    //region Dependencies
    @Inject
    lateinit var actionCableManager: ActionCableManager
    //endregion

    //region Properties
    private lateinit var viewModel: ChatViewModel

    /**
     * Reads the chat again from the arguments on every access; `requireArguments` throws if the
     * fragment was made without `create`.
     */
    private val chat: ChatDTO
        get() = requireArguments().getSerializable(chatArgumentId) as ChatDTO

    /**
     * Null before `onCreateView`, after the view is gone, or if the root view is not a `ChatView`,
     * so every use goes through a safe call.
     */
    private val chatView: ChatView?
        get() = view as? ChatView

    /**
     * Created once with the fragment and kept across view recreation; `setupView` attaches it to
     * each new recycler view.
     */
    private val adapter =
        CommentsAdapter(
            cellBuilder = CommunityBoardCellBuilder(),
            config = ArtistConfig.shared.communityBoardChat
        )

    /**
     * Keeps only a weak reference to the recycler view, so it does not hold the view in memory
     * after it is destroyed.
     */
    private var cellVisibilityManager: RecyclerViewCellVisibilityManager? = null

    private val isTransitionToUserProfileEnabled =
        ArtistConfig.shared.communityBoardChat.commentItem.isTransitionToUserProfileEnabled
    //endregion

    //region Constructor
    init {
        //Set up adapter functionality
        with(adapter) {
            // These lambdas use the `lateinit` `viewModel` property when they run, not when they
            // are set, so they must not run before `onCreate` assigns it.
            onMoreButtonTap = {
                viewModel.onMoreCommentClick(it)
            }
            onReplyPressed = {
                viewModel.replyToMessageAtPosition(it)
                chatView?.setFocusToInputView()
            }
            // A mention opens a profile only when both the username and the link are non-null, and
            // does nothing otherwise; any other link opens in an external browser.
            onLinkPressed = {
                when(it.isMention) {
                    true -> {
                        val mentionedUsername = it.mentionedUsername
                        val mentionedUserLink = it.mentionedUserLink

                        mentionedUsername
                                ?.let { mentionedUsername ->
                                    mentionedUserLink?.let { mentionedUserLink ->
                                        openUserProfile(mentionedUsername, mentionedUserLink)
                                    }
                                }
                    }
                    else -> activity?.openUrlInExternalBrowser(it.url)
                }
            }
            // A username with no profile URL is ignored.
            onUsernamePressed = { username, url ->
                if (url != null) {
                    openUserProfile(username, url)
                }
            }
        }
    }
    //endregion

    //region Overrides
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //ViewModel initialisation
        val user = App.userRepository.getUser()
        // Returns the view model already kept for this fragment if one exists, for example after a
        // configuration change. In that case the factory arguments, including the new
        // `InMemoryMessagesStore`, go unused.
        viewModel = ViewModelProviders.of(
            this,
            ChatViewModelFactory(
                chat.id,
                chat.messagesUrl,
                chat.usernamesUrl,
                InMemoryMessagesStore(),
                user?.id,
                actionCableManager
            )
        ).get(ChatViewModel::class.java)

        // Observers are added before `startToObserveMessageChanges`, so updates started by that
        // call already have listeners. All of them observe with the fragment's lifecycle, not the
        // view's, so they outlive view recreation.
        viewModel.resetState()
        addObservers()
        viewModel.startToObserveMessageChanges()
    }

    override fun onPause() {
        super.onPause()
        chatView?.resignFocus()
    }

    override fun onResume() {
        super.onResume()
        toolbarConfiguration.title =
            HelpOnTourToolbarConfig.DefaultDesignTitle(
                getString(R.string.comments_toolbar_title)
            )

        (activity as? MainActivity)?.setBottomNavigationViewVisible(false)

        // The history is reloaded on every resume, including the first one after creation.
        viewModel.reloadHistory()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // `AnkoContext.create` is passed `false`, so the built `ChatView` is not set as the
        // activity content; it is returned as the fragment view.
        val context = object : AnkoComponent<ChatFragment> {
            override fun createView(ui: AnkoContext<ChatFragment>): ChatView = ChatView(ui.ctx, ArtistConfig.shared.communityBoardChat)
        }
        val view = context.createView(AnkoContext.create(inflater.context, this@ChatFragment, false))
        setupView(view)
        return view
    }
    //endregion

    //region Private methods
    private fun addObservers() {
        viewModel.comments.observe(this, Observer<List<Comment>> {
            // Copies the list into a new `ArrayList`, so the adapter owns its items; a null list
            // becomes empty. Every change redraws the whole list.
            adapter.items =
                if (it == null) ArrayList() else ArrayList(it)
            adapter.notifyDataSetChanged()
        })

        viewModel.isNoItemsVisible.observe(this, Observer<Boolean> {
            // A null value counts as hidden, so the "no items" and loading cells default to off.
            adapter.displayNoItems = it ?: false
            adapter.notifyDataSetChanged()
        })

        viewModel.isNextPageActivityIndicatorVisible.observe(this, Observer<Boolean>{
            adapter.displayLoadingCell = it ?: false
            adapter.notifyDataSetChanged()
        })

        viewModel.isProgressBarVisible.observe(this, Observer<Boolean> {
            chatView?.isProgressBarVisible = it
        })

        viewModel.isMentionPickerVisible.observe(this, Observer<Boolean> {
            chatView?.getMentionPicker()?.visibility = if (it) View.VISIBLE else View.GONE
        })

        viewModel.mentionPickerValues.observe(this, Observer<List<String>> {
            chatView?.getMentionPicker()?.setMentionNames(it ?: listOf())
        })

        viewModel.isMentionPickerActivityIndicatorVisible.observe(this, Observer<Boolean> {
            chatView?.getMentionPicker()?.setLoadingMode(it)
        })

        viewModel.isSendButtonEnabled.observe(this, Observer<Boolean> {
            // A null value counts as true here, so the send button and text input stay enabled by
            // default.
            chatView?.inputView?.setSendButtonEnabled(it ?: true)
        })

        viewModel.isTextInputEnabled.observe(this, Observer<Boolean> {
            chatView?.inputView?.setInputTextEnabled(it ?: true)
        })

        // Plain function fields, not LiveData, so each call to `addObservers` replaces them; they
        // act only while `chatView` exists.
        viewModel.replaceInputValue = { value, range ->
            chatView?.inputView?.replaceInputTextValue(value, range)
        }

        // Scrolls to adapter position 0, which the view model calls the last comment.
        viewModel.scrollToLastComment = {
            chatView?.recyclerView?.scrollToPosition(0)
        }

        viewModel.replyingToUserName.observe(this) {
            if(it != null)
                chatView?.inputView?.displayReplyTo(it)
            else
                chatView?.inputView?.dismissReplyTo()
        }

        // `None` shows nothing. The error dialog reports its closing through `onAlertClosed`.
        viewModel.state.observe(this, Observer<ChatAlertState> {
            if(it != ChatAlertState.None) {
                when (it) {
                    is ChatAlertState.Error -> Utils.displayDialog(
                        context!!,
                        it.text
                    ) {
                        viewModel.onAlertClosed()
                    }
                    is ChatAlertState.OtherUserCommentActions -> showOtherUserCommentActions(it.commentId)
                    is ChatAlertState.OwnUserCommentActions -> showOwnUserCommentActions(
                        it.commentId,
                        it.actions
                    )
                    is ChatAlertState.ConfirmDeleteComment -> showConfirmDeleteComment(it.commentId)
                }
            }
        })
    }

    private fun setupView(view: ChatView) {
        //Set up recycler view
        view.recyclerView.adapter = adapter
        // Fills a new view from the current comments right away, instead of waiting for the next
        // LiveData delivery.
        adapter.items = ArrayList(viewModel.comments.value ?: listOf())
        adapter.notifyDataSetChanged()

        cellVisibilityManager =
        RecyclerViewCellVisibilityManager(
            recyclerViewRef = WeakReference(view.recyclerView)
        )

        // Pages are loaded as the user scrolls: each time the loading cell comes on screen, the
        // next page is requested.
        cellVisibilityManager?.setOnCellDisplayed {
            if(adapter.isLoadingCell(it)) {
                viewModel.loadNextPage()
            }
        }

        //Set up input view
        view.inputView.setOnInputTextChanged {
            // Text and selection changes are forwarded as they happen, which lets the view model
            // track where mentions are being typed.
            viewModel.onInputTextChanged(it)
        }
        view.inputView.setOnInputTextSelectionChanged { startIndex, endIndex ->
            viewModel.onInputTextSelectionChanged(startIndex, endIndex)
        }
        view.inputView.setOnSend {
            viewModel.sendMessage()
        }

        // The mention picker may be missing, and then no selection handler is set.
        view.getMentionPicker()?.onNameSelected = {
            viewModel.onMentionNameSelected(it)
        }

        view.inputView.setOnDismissReplyTo {
            viewModel.dismissReply()
        }
    }

    private fun openUserProfile(username: String, url: String) {
        // Config can turn off profile navigation, and then mention links and username taps do
        // nothing.
        if(!isTransitionToUserProfileEnabled) return

        val publicProfileFragment = PublicProfileFragment.create(username, url)
        navigationFragment?.get()?.push(publicProfileFragment, false)
    }

    private fun showOtherUserCommentActions(commentId: Int) {
        context?.let {
            // The indices in `setItems` follow this array's order. For example, tapping the second
            // entry (block user) calls `blockAuthorOfComment`. Picking an item does not call
            // `onAlertClosed`; only Cancel does.
            val items = arrayOf(
                it.getString(R.string.confirm_report_comment_title),
                it.getString(R.string.confirm_block_user_title),
                it.getString(R.string.confirm_report_user_title)
            )

            MaterialAlertDialogBuilder(it)
                .setItems(items) { dialog, which ->
                    when (which) {
                        0 -> viewModel.reportComment(commentId)
                        1 -> viewModel.blockAuthorOfComment(commentId)
                        2 -> viewModel.reportAuthorOfComment(commentId)
                    }
                }
                .setNegativeButton("Cancel") { dialog, which ->
                    viewModel.onAlertClosed()
                }
                .show()
        }
    }

    private fun showOwnUserCommentActions(commentId: Int, actions: List<ChatAction>) {
        context?.let {
            // Labels are built in the same order as `actions`, so `which` indexes straight into
            // `actions`.
            val items = actions.map { action ->
                it.getString(action.textId)
            }

            MaterialAlertDialogBuilder(it)
                .setItems(items.toTypedArray()) { dialog, which ->
                    viewModel.onOwnUserActionClick(actions[which], commentId)
                }
                .setNegativeButton(R.string.delete_comment_cancel) { dialog, which ->
                    viewModel.onAlertClosed()
                }
                .show()
        }
    }

    private fun showConfirmDeleteComment(commentId: Int) {
        context?.let {
            // Only the positive button deletes; cancelling calls `onAlertClosed` so the view model
            // can leave the alert state.
            MaterialAlertDialogBuilder(it)
                .setTitle(R.string.delete_comment_title)
                .setMessage(R.string.delete_comment_description)
                .setPositiveButton(R.string.delete_comment_confirm) { dialog, which ->
                    viewModel.onDeleteCommentClick(commentId)
                }
                .setNegativeButton(R.string.delete_comment_cancel) { dialog, which ->
                    viewModel.onAlertClosed()
                }
                .show()
        }
    }
    //endregion
}
