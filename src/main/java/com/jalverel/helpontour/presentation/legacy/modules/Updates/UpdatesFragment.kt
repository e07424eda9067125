/*
 * Displays one of two feeds, the updates feed or the community board, picked from an int argument,
 * and connects it to a MasterUpdatesViewModel that exposes the currently active child feed. When
 * the master publishes a different child, the fragment moves its observers from the old child to
 * the new one, and each child's posts, loading cell, errors and navigation events drive the
 * adapter, the FeedView and the screens it opens. Taps in the adapter are sent to whichever child
 * is active when the tap happens. The fragment also registers as a java.util.Observer on the host
 * activity's livestream repository so the livestream badge stays current, and it unregisters in
 * onDestroy.
 */
package com.jalverel.helpontour.presentation.legacy.modules.Updates

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelProviders
import com.jalverel.helpontour.App
import com.jalverel.helpontour.R
import com.jalverel.helpontour.core.extensions.observe
import com.jalverel.helpontour.core.extensions.toColorComposable
import com.jalverel.helpontour.core.featureFlags.FeatureFlag
import com.jalverel.helpontour.core.featureFlags.FeatureFlagsProvider
import com.jalverel.helpontour.data.configuration.models.ArtistConfig
import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource
import com.jalverel.helpontour.data.legacy.api.Requests.BoardsSectionsRequestImpl
import com.jalverel.helpontour.data.legacy.api.Requests.UpdatesSectionsRequestImpl
import com.jalverel.helpontour.data.models.ChatDTO
import com.jalverel.helpontour.data.models.FeedSection
import com.jalverel.helpontour.data.models.LivestreamDTO
import com.jalverel.helpontour.presentation.components.alerts.showUnauthorizedAlert
import com.jalverel.helpontour.presentation.components.models.ChipConfigUI
import com.jalverel.helpontour.presentation.components.models.IconUI
import com.jalverel.helpontour.presentation.components.toolbar.HelpOnTourToolbarConfig
import com.jalverel.helpontour.presentation.components.toolbar.ToolbarIconState
import com.jalverel.helpontour.presentation.components.toolbar.ToolbarIconType
import com.jalverel.helpontour.presentation.features.main.MainActivity
import com.jalverel.helpontour.presentation.features.videoPlayer.ExoPlayerActivity
import com.jalverel.helpontour.presentation.legacy.components.modalDialog.FullscreenModalDialogFragment
import com.jalverel.helpontour.presentation.legacy.models.PostUIModel
import com.jalverel.helpontour.presentation.legacy.modules.Updates.viewModel.MasterUpdatesViewModel
import com.jalverel.helpontour.presentation.legacy.modules.Updates.viewModel.MasterUpdatesViewModelFactory
import com.jalverel.helpontour.presentation.legacy.modules.Updates.viewModel.UpdatesError
import com.jalverel.helpontour.presentation.legacy.modules.Updates.viewModel.UpdatesViewModel
import com.jalverel.helpontour.presentation.legacy.modules.Updates.views.FeedView
import com.jalverel.helpontour.presentation.legacy.modules.Updates.views.UpdatesAdapter
import com.jalverel.helpontour.presentation.legacy.modules.livestream.LivestreamFragment
import com.jalverel.helpontour.presentation.legacy.modules.livestream.LivestreamRepository
import com.jalverel.helpontour.presentation.legacy.modules.publicProfile.PublicProfileFragment
import com.jalverel.helpontour.presentation.usecase.userpolicy.UserPolicyLegacy
import dagger.hilt.android.AndroidEntryPoint
import java.util.Observable
import java.util.Observer
import javax.inject.Inject

@AndroidEntryPoint
class UpdatesFragment : Hilt_UpdatesFragment(), Observer {
    companion object {
        /**
         * Stores feedType.raw and, only when given, the post id to scroll to. Because a missing
         * scroll key stays absent, onCreate can use containsKey to tell "no post" apart from a
         * post id of 0.
         */
        fun create(feedType: FeedType = FeedType.UPDATES, scrollToPostWithId: Int? = null): UpdatesFragment =
            UpdatesFragment().apply {
                arguments = Bundle().apply {
                    putInt(feedTypeArgumentId, feedType.raw)
                    scrollToPostWithId?.let {
                        putInt(scrollToPostArgumentId, it)
                    }
                }
            }

        private const val feedTypeArgumentId = "feedTypeArgumentId"
        /**
         * This key is used both to write the post id here and to test for and read it in onCreate,
         * so those places must keep using the same constant.
         */
        private const val scrollToPostArgumentId = "scrollToPositionArgumentId"

    }

    /**
     * raw is the value kept in the arguments Bundle, and the feedType getter maps it back. UPDATES
     * must keep raw 0, because that is what a missing key reads as.
     */
    enum class FeedType(val raw: Int) {
        UPDATES(0), COMMUNITY_BOARD(1);
    }

    @Inject
    lateinit var userPolicy: UserPolicyLegacy

    @Inject
    lateinit var localPreferencesDataSource: LocalPreferencesDataSource

    @Inject
    lateinit var featureFlagsProvider: FeatureFlagsProvider

    /**
     * These host callbacks do nothing by default. onOpenComments is nullable, so comment
     * navigation is skipped silently while no host has set it.
     */
    var onOpenPrivateProfile: () -> Unit = {}
    var onOpenPostComposer: (sections: List<FeedSection>, selectedSectionId: Int) -> Unit = { _, _ -> }
    var onOpenComments: ((chat: ChatDTO) -> Unit)? = null

    /**
     * Holds the post to bring back into view after the next posts delivery. It comes from the
     * arguments, and it is also set when leaving for comments, a public profile or a video.
     * scrollToPostIfNeeded clears it once it has scrolled, or when the list is empty.
     */
    private var scrollToPostId: Int? = null

    private lateinit var feedView: FeedView
    private lateinit var adapter: UpdatesAdapter
    /**
     * Only the most recent error dialog is kept, so displayError can dismiss it before showing a
     * new one and errors never stack.
     */
    private var networkErrorDialog: AlertDialog? = null

    internal lateinit var masterViewModel: MasterUpdatesViewModel

    /**
     * Null whenever the host is not a MainActivity. In that case the livestream badge, the
     * observer registration and the watch action all do nothing.
     */
    private val currentLivestreamRepository: LivestreamRepository?
        get() = (this.activity as? MainActivity)?.currentLivestreamRepository

    private val feedType: FeedType
        get() = FeedType.values().firstOrNull { it.raw == this.arguments?.getInt(feedTypeArgumentId) } ?: FeedType.UPDATES

    internal val activeViewModel: UpdatesViewModel?
        get() = this.masterViewModel.activeFeed.value

    //region Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are only available once the fragment is attached, not at construction time
        this.scrollToPostId = if (this.arguments?.containsKey(scrollToPostArgumentId) == true)
            // The default of 0 is never used, because this branch runs only when the key is
            // present.
            this.arguments?.getInt(scrollToPostArgumentId, 0)
        else
            null
        // Both view models are scoped to the activity under different keys, so the two feeds never
        // share one master. A recreated fragment of the same type gets the instance that already
        // exists instead of a new one.
        this.masterViewModel = this.let {
            when (this.feedType) {
                FeedType.UPDATES -> it.createViewModelForUpdatesFeed()
                FeedType.COMMUNITY_BOARD -> it.createViewModelForCommunityBoard()
            }
        }
        // These observers are registered before the adapter exists and they use both the adapter
        // and feedView. They depend on being delivered only once the fragment has started, which
        // is after onCreateView.
        this.setupViewModel()
        val isCommunityBoard = this.feedType == FeedType.COMMUNITY_BOARD
        // On the board the comments button is always shown. On the updates feed it is shown only
        // when the artist config allows it.
        val showCommentsButton = isCommunityBoard
                || ArtistConfig.shared.updates.viewCommentsButtonVisible
        // The new-post button inside the list appears only on the board, and only when the top-bar
        // flag is off. With the flag on, the toolbar chip set in the category observer takes its
        // place.
        val isPostButtonVisible = isCommunityBoard
                && !featureFlagsProvider.get(FeatureFlag.Boolean.TopBarCreatePostButton)
        this.adapter = UpdatesAdapter(
            isCommunityBoardFeed = isCommunityBoard,
            viewReplisEnabled = showCommentsButton,
            newPostButtonEnabled = isPostButtonVisible,
        )
        this.setupUpdatesAdapter()
        // This registration is paired with deleteObserver in onDestroy. Without that removal, the
        // repository would keep calling a destroyed fragment.
        this.currentLivestreamRepository?.addObserver(this)
        this.masterViewModel.reloadCategoriesAndData()
        // Receives the section chosen in the post composer, maps that section id to an index, and
        // switches to it with the activity indicator forced on while the feed reloads.
        this.setFragmentResultListener("postSectionKey") { _, bundle ->
            val sectionId = bundle.getInt("postSectionIdKey")
            val postSectionIndex = this.masterViewModel.getPostsSectionIndex(sectionId)
            this.onSectionChanged(
                newSectionIndex = postSectionIndex,
                forceShowActivityIndicator = true
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        this.toolbarConfiguration.title = when (this.feedType) {
            FeedType.UPDATES -> HelpOnTourToolbarConfig.setAsImageOrTitle(
                imageTitle = ArtistConfig.shared.updates.imageTitle,
                textTitle = ArtistConfig.shared.updates.title,
                labelParams = ArtistConfig.shared.navigationTitle.oneLine.title,
            )

            FeedType.COMMUNITY_BOARD -> HelpOnTourToolbarConfig.setAsImageOrTitle(
                imageTitle = ArtistConfig.shared.communityBoard.imageTitle,
                textTitle = ArtistConfig.shared.communityBoard.title,
                labelParams = ArtistConfig.shared.communityBoard.navbarTitle,
            )
        }
        if (this.feedType == FeedType.UPDATES) {
            // A profile button takes priority. The assignment lambda returns Unit, which is
            // non-null, so the elvis reaches the menu button only when no profile config exists.
            // The board gets its right icon later, from the category observer.
            ArtistConfig.shared.updates.profileButton
                ?.let { profileButtonConfig ->
                    this.toolbarConfiguration.rightIcon = ToolbarIconState(
                        type = ToolbarIconType.Profile(
                            config = profileButtonConfig
                        ),
                        onClick = { this.onOpenPrivateProfile() },
                    )
                }
                ?: ArtistConfig.shared.updates.menuButton
                    ?.let { menuButtonConfig ->
                        this.toolbarConfiguration.rightIcon = ToolbarIconState(
                            type = ToolbarIconType.Menu(
                                config = menuButtonConfig
                            ),
                            onClick = {
                                when (val activity = this.activity) {
                                    is MainActivity -> activity.openMenu()
                                    else -> {}
                                }
                            },
                        )
                    }
        }

        this.feedView = FeedView(
            context = this.requireContext(),
            adapter = this.adapter,
        ) {
            // This callback passed to FeedView reloads both the categories and the data through
            // the master view model.
            this.masterViewModel.reloadCategoriesAndData()
        }
        // Before the first posts arrive there is nothing to scroll to; keep the post to open until they do
        if (this.adapter.posts.isNotEmpty()) this.scrollToPostIfNeeded()
        this.feedView.setOnCellDisplayed { position ->
            val cellType = this.adapter.getItemViewType(position)
            // View type 1 is the loading cell
            if (cellType == 1) {
                // Pagination: the next page is requested whenever the trailing loading cell is
                // bound. This is why displayError scrolls that cell out of view.
                this.activeViewModel?.loadNextPortion()
            }
        }
        // Sets the initial badge state. Later changes arrive through update().
        this.updateLivestreamBadge()
        this.feedView.setOnWatchLivestream {
            // The livestream may be null, for example when there is no repository. In that case
            // the child view model receives null.
            val livestream = this.currentLivestreamRepository?.livestream
            this.activeViewModel?.onWatchLivestream(livestream)
        }
        return this.feedView
    }

    override fun onResume() {
        super.onResume()
        (this.activity as? MainActivity)?.setBottomNavigationViewVisible(true)
        this.activeViewModel?.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        this.currentLivestreamRepository?.deleteObserver(this)
    }
    //endregion

    //region Setup
    private var previousActiveViewModel: UpdatesViewModel? = null
    private fun setupViewModel() {
        // Observers are moved from the previous child before the new child is attached. Without
        // this, both feeds would write into the same adapter. A null child clears the list and
        // shows the no-posts label.
        this.masterViewModel.activeFeed.observe(this) { newActiveViewModel ->
            this.previousActiveViewModel?.let { previousActiveViewModel ->
                this.clearChildViewModelObservers(previousActiveViewModel)
            }
            newActiveViewModel?.let(this::setChildViewModelObservers) ?: this.setNoItemsState()
            this.previousActiveViewModel = newActiveViewModel
        }
        this.masterViewModel.categories.observe(this) { categories ->
            this.adapter.setCategories(categories)
        }
        this.masterViewModel.indexOfSelectedCategory.observe(this) { indexOfSelectedCategory ->
            this.adapter.setSelectedCategoryIndex(indexOfSelectedCategory)
            // The toolbar is left as it is when no category is selected or on the updates feed. On
            // the board: with the flag off the icon is removed, because the list button is used;
            // with the flag on, a chip is shown only if canPost(index) is true, otherwise the icon
            // is removed. For example, board with flag on and canPost(2) false gives no icon.
            when {
                indexOfSelectedCategory == null || this.feedType != FeedType.COMMUNITY_BOARD -> {}
                !this@UpdatesFragment.featureFlagsProvider.get(FeatureFlag.Boolean.TopBarCreatePostButton) -> {
                    this@UpdatesFragment.toolbarConfiguration.rightIcon = null
                }
                this.masterViewModel.canPost(indexOfSelectedCategory) -> {
                    val newPostButtonConfig = ArtistConfig.shared.newPostScreen.confirmPostButton
                    this.toolbarConfiguration.rightIcon = ToolbarIconState(
                        type = ToolbarIconType.Chip(
                            configUI = ChipConfigUI(
                                icon = IconUI.Resource(
                                    resource = R.drawable.ic_add,
                                    color = newPostButtonConfig.title.color.toColorComposable(),
                                ),
                                backgroundColor = newPostButtonConfig.backgroundColor.toColorComposable(),
                            )
                        ),
                        onClick = { this.activeViewModel?.onCreateNewPostClick() },
                    )

                }

                else -> {
                    this.toolbarConfiguration.rightIcon = null
                }
            }
        }

        // Errors from the master hide the progress bar before being handled. Errors from a child
        // feed leave the indicator to that child's own visibility stream.
        this.masterViewModel.error.observe(this) { updateError ->
            this.feedView.setProgressBarVisible(false)
            this.handleErrors(
                error = updateError,
                onAlertDismiss = {},
            )
        }
    }

    private fun handleErrors(
        error: UpdatesError,
        onAlertDismiss: () -> Unit,
    ) {
        // Unauthorized shows its alert only while the fragment has a context. AlertError shows the
        // message dialog, and None is ignored. onAlertDismiss runs after sign-up is chosen as well
        // as on dismissal.
        when (error) {
            UpdatesError.Unauthorized -> {
                this.context?.let { context ->
                    context.showUnauthorizedAlert(
                        onSignUp = {
                            this.activeViewModel?.onNavigateToSignup()
                            onAlertDismiss()
                        },
                        onDismiss = { onAlertDismiss() },
                    )
                }
            }

            is UpdatesError.AlertError -> {
                this.displayError(
                    error.message,
                    { onAlertDismiss() },
                )
            }

            UpdatesError.None -> {}
        }
    }

    /**
     * This list must match the streams subscribed in setChildViewModelObservers. Any stream left
     * out here would keep updating the screen after its feed stops being active.
     */
    private fun clearChildViewModelObservers(childViewModel: UpdatesViewModel) {
        childViewModel.posts.removeObservers(this)
        childViewModel.displayLoadingCell.removeObservers(this)
        childViewModel.error.removeObservers(this)
        childViewModel.isNoPostsLabelVisible.removeObservers(this)
        childViewModel.usageHint.removeObservers(this)
        childViewModel.isActivityIndicatorVisible.removeObservers(this)
        childViewModel.navigator.removeObservers(this)
    }

    /**
     * Used when the master has no active feed. It empties the list and hides both the loading cell
     * and the progress bar.
     */
    private fun setNoItemsState() {
        this.adapter.setPosts(emptyArray())
        this.adapter.setDisplayLoadingCell(false)
        this.feedView.setNoPostsLabelVisible(true)
        this.feedView.setProgressBarVisible(false)
    }

    private fun setChildViewModelObservers(childViewModel: UpdatesViewModel) {
        // Set observers
        childViewModel.posts.observe(this) { posts ->
            this.adapter.setPosts(posts ?: emptyArray())
            // Each posts delivery retries a pending scroll. This covers the post id from the
            // arguments and the position saved before opening comments, a profile or a video.
            this.scrollToPostIfNeeded()
        }
        childViewModel.displayLoadingCell.observe(this) { displayLoadingCell ->
            this.adapter.setDisplayLoadingCell(displayLoadingCell ?: false)
        }
        childViewModel.error.observe(this) { updateError ->
            this.handleErrors(
                error = updateError,
                onAlertDismiss = {},
            )
        }
        childViewModel.isNoPostsLabelVisible.observe(this) { isNoPostsLabelVisible ->
            this.feedView.setNoPostsLabelVisible(isNoPostsLabelVisible)
        }
        childViewModel.isActivityIndicatorVisible.observe(this) { isActivityIndicatorVisible ->
            this.feedView.setProgressBarVisible(isActivityIndicatorVisible)
        }
        childViewModel.usageHint.observe(this) { usageHint ->
            this.adapter.setUsageHint(usageHint)
        }
        // Comments, public profile and video record the tapped post id first, so the list scrolls
        // back to it when posts are delivered again. The livestream case records nothing.
        this.observe(childViewModel.navigator) { newPostNavigation ->
            when {
                newPostNavigation == UpdatesNavigation.Signup -> {
                    App.appStateSwitcher.switchToSignedOutState(this.activity)
                }
                newPostNavigation == UpdatesNavigation.WebSubscription -> {
                    this.showUnlockMembershipUsingWebStore()
                }
                newPostNavigation is UpdatesNavigation.Comments -> {
                    this.scrollToPostId = newPostNavigation.postId
                    this.onOpenComments?.invoke(newPostNavigation.chat)
                }
                newPostNavigation == UpdatesNavigation.NewPost -> {
                    // Passes the sections the user may post in and the selected section id. The
                    // composer's choice returns through the "postSectionKey" result listener set
                    // in onCreate.
                    this.onOpenPostComposer(
                        this.masterViewModel.canPostSections,
                        this.masterViewModel.selectedPostsSectionId,
                    )
                }
                newPostNavigation is UpdatesNavigation.PublicProfile -> {
                    this.scrollToPostId = newPostNavigation.postId
                    this.navigateToPublicProfile(newPostNavigation.username, newPostNavigation.url)
                }
                newPostNavigation is UpdatesNavigation.PlayVideo -> {
                    this.scrollToPostId = newPostNavigation.postId
                    this.playVideo(newPostNavigation.videoUrl)
                }
                newPostNavigation is UpdatesNavigation.WatchLivestream -> {
                    this.navigateToWatchLivestream(
                        livestream = newPostNavigation.livestream,
                        chat = newPostNavigation.chat,
                        playbackUrl = newPostNavigation.playbackUrl,
                    )
                }
            }
        }
    }

    private fun setupUpdatesAdapter() {
        // Each handler reads activeViewModel at tap time, so after a section switch the taps reach
        // the new child without re-registering.
        this.adapter.setOnTap { postId, sectionTypeId ->
            this.activeViewModel?.onItemClick(postId, sectionTypeId)
        }

        this.adapter.setOnLinkTap { urlString ->
            (this.activity as MainActivity).openBrowser(urlString)
        }

        this.adapter.setOnLikeTap { postId ->
            this.activeViewModel?.onLikeClick(postId)
        }

        this.adapter.setOnViewCommentButtonTap { postId ->
            this.activeViewModel?.onCommentButtonClick(postId)
        }

        this.adapter.setOnCreateNewPostTap {
            this.activeViewModel?.onCreateNewPostClick()
        }

        // Changing the sort order is treated as a section switch with no forced activity
        // indicator.
        this.adapter.setOnChangeSortOrder { index ->
            this.onSectionChanged(index, false)
        }

        this.adapter.setOnOpenProfile { profileUrl ->
            this.activeViewModel?.onPostProfileClick(profileUrl)
        }

        this.adapter.setOnMoreButtonTap { postId ->
            this.handleMoreButtonTap(postId)
        }

        this.adapter.setOnLockedTextImageTap { sectionId ->
            this.activeViewModel?.onLockedTextImageClick(sectionId)
        }
    }
    //endregion

    private fun onSectionChanged(newSectionIndex: Int, forceShowActivityIndicator: Boolean) {
        // activeViewModel is read after the switch, so the load goes to whichever child the master
        // exposes at that point.
        this.masterViewModel.switchSortOrder(newSectionIndex)
        this.activeViewModel?.loadPosts(forceShowActivityIndicator)
    }

    /**
     * Invokes the feed view to scroll to the post according to the variable
     * [scrollToPostId]. In case that the variable is null, or the post is not
     * found, or there aren't posts, nothing will be done, besides setting the
     * [scrollToPostId] to null in the case there aren't posts.
     */
    private fun scrollToPostIfNeeded() {
        if (this.adapter.posts.isEmpty()) {
            this.scrollToPostId = null
            return
        }
        this.scrollToPostId?.let { postId ->
            val postsIds = this.adapter.posts.map(PostUIModel::id)
            val postPosition = postsIds.indexOfFirst { it == postId }
            // When the post is not in the current list, the id is kept, so a later posts update
            // can still scroll to it.
            if (postPosition == -1) return@let
            // Counts the rows that come before the posts: all extra rows minus the trailing
            // loading cell. For example, itemCount 13, 10 posts and a visible loading cell give
            // (13 - 10) - 1 = 2, so the post at index 4 is scrolled to position 6.
            val loadingCellOffset =
                (this.adapter.itemCount - this.adapter.posts.size) - (if (this.adapter.displayLoadingCell) 1 else 0)
            this.feedView.scrollToPosition(postPosition + loadingCellOffset)
            this.scrollToPostId = null
        }
    }

    //region Navigation
    private fun showUnlockMembershipUsingWebStore() {
        // Starts the membership purchase flow through the web store, hosted by this fragment.
        MembershipWebStoreFlowManger(
            hostFragment = this,
            userRepository = App.userRepository,
            localPreferencesDataSource = this.localPreferencesDataSource,
        )
            .start()
    }

    private fun navigateToPublicProfile(username: String, url: String) {
        val publicProfileFragment = PublicProfileFragment.create(username, url)
        // The profile is pushed only when a navigation fragment is currently available. Otherwise
        // nothing happens.
        this.navigationFragment?.get()?.push(publicProfileFragment, false)
    }

    private fun playVideo(videoUrl: String) {
        // The video URL is passed to the player under the "link" extra.
        val intent = Intent(activity, ExoPlayerActivity::class.java)
        intent.putExtra("link", videoUrl)
        startActivity(intent)
    }

    private fun navigateToWatchLivestream(
        livestream: LivestreamDTO,
        chat: ChatDTO,
        playbackUrl: String,
    ) {
        // The livestream opens inside a full-screen modal dialog, and its close callback dismisses
        // that modal. Nothing is shown while the fragment has no activity.
        this.activity
            ?.supportFragmentManager
            ?.let { fragmentManager ->
                val fullscreenModalDialogFragment = FullscreenModalDialogFragment()
                val livestreamFragment = LivestreamFragment.create(
                    playbackUrl,
                    livestream.id,
                    chat.id,
                    chat.messagesUrl,
                    livestream.liveStatusTitle
                )
                fullscreenModalDialogFragment.setContentFragment(livestreamFragment)
                fullscreenModalDialogFragment.show(fragmentManager, "livestream")
                livestreamFragment.setOnClose { fullscreenModalDialogFragment.dismiss() }
            }
    }
    //endregion

    private fun handleMoreButtonTap(postId: Int) {
        // The order of these three items fixes the which index in the handler below: 0 reports the
        // post, 1 blocks the author, 2 reports the author.
        val dialog = AlertDialog.Builder(this.context).setItems(
            arrayOf(
                this.context?.getString(R.string.confirm_report_post_title),
                this.context?.getString(R.string.confirm_block_user_title),
                this.context?.getString(R.string.confirm_report_user_title)
            )
        ) { _, which ->
            when (which) {
                0 -> this.activeViewModel?.onReportPostClick(postId)
                1 -> this.activeViewModel?.onBlockAuthorOfPostClick(postId)
                2 -> this.activeViewModel?.onReportAuthorOfPostClick(postId)
                else -> {
                }
            }
        }.setNegativeButton("Cancel", null)
        dialog.show()
    }

    private fun displayError(error: String, onAlertDismiss: () -> Unit) {
        // Any dialog still on screen is dismissed first, so at most one error dialog is visible at
        // a time.
        this.networkErrorDialog?.dismiss()
        val alertDialog = AlertDialog.Builder(this.context).create()
        this.networkErrorDialog = alertDialog
        this.networkErrorDialog?.setMessage(error)
        this.networkErrorDialog?.setButton(AlertDialog.BUTTON_NEUTRAL, "OK") { dialogInterface, _ ->
            dialogInterface.dismiss()
            onAlertDismiss.invoke()
        }
        this.networkErrorDialog?.show()
        // The loading cell is scrolled out of view because binding it calls loadNextPortion.
        // Otherwise the failed request could start again at once.
        this.feedView.scrollToHideLoadingCellIfVisisble()
    }

    // Creation of VM for each feed type
    private fun createViewModelForCommunityBoard(): MasterUpdatesViewModel = ViewModelProviders.of(
        this.requireActivity(),
        MasterUpdatesViewModelFactory(
            feedSectionRequest = BoardsSectionsRequestImpl(),
            userPolicy = this.userPolicy
        )
    ).get("CommunityBoard", MasterUpdatesViewModel::class.java)

    /**
     * The view model key separates this feed's master from the community board's, "UpdatesFeed"
     * versus "CommunityBoard", inside the same activity store.
     */
    private fun createViewModelForUpdatesFeed(): MasterUpdatesViewModel = ViewModelProviders.of(
        this.requireActivity(),
        MasterUpdatesViewModelFactory(
            feedSectionRequest = UpdatesSectionsRequestImpl(),
            userPolicy = this.userPolicy
        )
    ).get("UpdatesFeed", MasterUpdatesViewModel::class.java)

    private fun updateLivestreamBadge() {
        // A fragment restored on a tab's back stack is created without its view
        if (!this::feedView.isInitialized) return
        // The badge appears only on the updates feed and only while a livestream is ongoing. The
        // title is still written when the badge is hidden, and a null livestream sets null text.
        val livestream: LivestreamDTO? = this.currentLivestreamRepository?.livestream
        this.feedView.setLivestreamBadgeVisible(
            livestream?.isOngoing == true
                    && this.feedType == FeedType.UPDATES
        )
        this.feedView.watchLivestreamView.titleTV.text = livestream?.title
    }

    /**
     * Only LivestreamUpdated notifications refresh the badge, and every other argument is ignored.
     * If the view was never created, updateLivestreamBadge returns early.
     */
    override fun update(observable: Observable?, arg: Any?) = when (arg) {
        is LivestreamRepository.LivestreamUpdated -> {
            this.updateLivestreamBadge()
        }

        else -> {}
    }
}
