/*
 * Shows a feed of posts inside its own child navigation stack, so that screens opened from the
 * feed stack on top of it within this tab. onCreateView builds only an empty RelativeLayout
 * container. onViewCreated puts a ToolbarNavigation.NavigationFragment into that container and
 * reads the "feed_type" argument to pick both the feed type and the comments section. It then
 * pushes an UpdatesFragment as the stack's root. Finally it wires that fragment's callbacks so
 * that opening the profile, the post composer or comments is handled here.
 */
package com.jalverel.helpontour.presentation.legacy.modules.Updates

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jalverel.helpontour.core.extensions.openPrivateProfile
import com.jalverel.helpontour.core.featureFlags.FeatureFlag
import com.jalverel.helpontour.core.featureFlags.FeatureFlagsProvider
import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource
import com.jalverel.helpontour.domain.core.models.toDomain
import com.jalverel.helpontour.presentation.features.main.MainActivity
import com.jalverel.helpontour.presentation.features.main.comments.CommentsFragment
import com.jalverel.helpontour.presentation.features.main.comments.model.CommentsParentSection
import com.jalverel.helpontour.presentation.features.main.comments.model.CommentsScreenSetup
import com.jalverel.helpontour.presentation.legacy.modules.communityBoard.chat.ChatFragment
import com.jalverel.helpontour.presentation.legacy.modules.communityBoard.postComposer.PostComposerFragment
import com.jalverel.helpontour.presentation.legacy.modules.navigation.ToolbarNavigation
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.relativeLayout

@AndroidEntryPoint
class UpdatesTabbarFragment : Hilt_UpdatesTabbarFragment() {

    companion object {
        const val kFeedTypeArgument = "feed_type"
        const val kPostIdArgument: String = "kPostIdArgument"
    }

    @Inject lateinit var localPreferencesDataSource: LocalPreferencesDataSource
    @Inject lateinit var featureFlagsProvider: FeatureFlagsProvider
    /**
     * A fresh id is generated for each fragment instance; the transaction in onViewCreated finds
     * the container through this id.
     */
    private val contentViewId = View.generateViewId()
    /**
     * This one navigation fragment holds the whole stack; the root feed and every screen pushed
     * later go through it.
     */
    private val navFragment: ToolbarNavigation.NavigationFragment = ToolbarNavigation.NavigationFragment()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return object : AnkoComponent<UpdatesTabbarFragment> {
            override fun createView(ui: AnkoContext<UpdatesTabbarFragment>) = with(ui) {
                relativeLayout {
                    id = contentViewId
                }
            }
        }.createView(AnkoContext.create(inflater.context, this, false))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // replace swaps out whatever fragment already occupies the container, so it holds only
        // this navigation fragment.
        childFragmentManager.beginTransaction().apply {
            replace(contentViewId, navFragment)
            commit()
        }

        // These defaults cover a missing or unrecognised argument, so any value other than
        // "community_board" gives the plain updates feed with UPDATES comments.
        var feedType = UpdatesFragment.FeedType.UPDATES
        var chatParentSection = CommentsParentSection.UPDATES
        when (arguments?.getString(kFeedTypeArgument)) {
            "latest" -> {
                feedType = UpdatesFragment.FeedType.UPDATES
                chatParentSection = CommentsParentSection.UPDATES
            }
            "community_board" -> {
                feedType = UpdatesFragment.FeedType.COMMUNITY_BOARD
                chatParentSection = CommentsParentSection.BOARD
            }
        }
        // Bundle.getInt returns 0 when the key is absent, so this is null only when there are no
        // arguments at all; otherwise a missing post id arrives as 0.
        val openedPostId = arguments?.getInt(kPostIdArgument)
        val feedFragment: UpdatesFragment = UpdatesFragment.create(feedType, openedPostId)
        navFragment.pushRootFragment(feedFragment)
        // The profile opens only when the hosting activity is MainActivity, and the stored push
        // notification token is passed along; under any other activity the tap does nothing.
        feedFragment.onOpenPrivateProfile = {
            val activity = activity
            if (activity is MainActivity) {
                activity.openPrivateProfile(localPreferencesDataSource.pushNotificationToken)
            }
        }
        feedFragment.onOpenPostComposer = { sections, index ->
            navFragment.push(PostComposerFragment.create(sections, index))
        }
        // The flag is read on every open, so a change takes effect the next time comments are
        // opened. chatParentSection is captured from the feed type chosen above.
        feedFragment.onOpenComments = { chat ->
            if (featureFlagsProvider.get(FeatureFlag.Boolean.ShowNewCommentsScreen)) {
                navFragment.push(
                    CommentsFragment.create(
                        CommentsScreenSetup.OnlyComments(chat.toDomain()),
                        chatParentSection,
                    ),
                )
            } else {
                navFragment.push(ChatFragment.create(chat))
            }
        }
    }
}
