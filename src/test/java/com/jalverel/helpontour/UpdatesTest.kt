/*
 * Robolectric tests of the updates feed and the community board. open signs in or skips sign-in,
 * waits for MainActivity and the feed's RecyclerView, optionally switches to the board, and then
 * waits for that section's first page. The helpers find views by a predicate under the window's
 * decor view and reach post cells through UpdatesAdapter positions. Each test taps through the UI
 * and then checks the adapter's posts together with what the backend recorded: likes, reports,
 * blocks, posts and playlists. Most taps are followed by host.settle, which is given the condition
 * to wait for where one exists.
 */
package com.jalverel.helpontour

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.jalverel.helpontour.presentation.features.main.MainActivity
import com.jalverel.helpontour.presentation.features.main.comments.CommentsFragment
import com.jalverel.helpontour.presentation.features.signup.LoginActivity
import com.jalverel.helpontour.presentation.features.videoPlayer.ExoPlayerActivity
import com.jalverel.helpontour.presentation.legacy.modules.Updates.UpdatesFragment
import com.jalverel.helpontour.presentation.legacy.modules.Updates.views.PostCell
import com.jalverel.helpontour.presentation.legacy.modules.Updates.views.UpdatesAdapter
import com.jalverel.helpontour.presentation.legacy.modules.communityBoard.chat.ChatFragment
import com.jalverel.helpontour.presentation.legacy.modules.communityBoard.postComposer.PostComposerFragment
import com.jalverel.helpontour.presentation.legacy.modules.publicProfile.PublicProfileFragment
import com.jalverel.helpontour.presentation.legacy.modules.verification.EmailVerificationFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class UpdatesTest {
    /**
     * Built eagerly with no data directory, unlike the lazily built host in TourTest.
     */
    private val host = AppHost()

    @After fun stop() = host.backend.stop()

    @Test fun theFeedShowsItsSectionsPagesOnToTheEndAndKeepsALike() {
        open("ann@example.com")
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("Latest", "Videos", "New single out on Friday!")))
        // The first page of the Latest section holds 5 posts.
        assertEquals(5, adapter().posts.size)
        feed().scrollToPosition(adapter().itemCount - 1)
        // Scrolling to the last row makes the feed load the next page, which brings the count to
        // 7, after which no loading row is left.
        host.settle { adapter().posts.size == 7 }
        assertEquals("Hello everyone", adapter().posts.last().info)
        assertFalse(adapter().displayLoadingCell)
        feed().scrollToPosition(0)
        // The feed is scrolled back to the top so that the first post's like button is laid out
        // and can be found by its text.
        host.settle()
        // "♡ 0" is the first post's like button with no likes; liking it turns it into "♥ 1" and
        // records posts/1/1 on the backend, and tapping it again removes both.
        click("♡ 0")
        host.settle { "♥ 1" in host.texts() }
        assertTrue(host.texts().toString(), "♥ 1" in host.texts() && "posts/1/1" in host.backend.likes)
        click("♥ 1")
        host.settle { "posts/1/1" !in host.backend.likes && "♥ 1" !in host.texts() }
        assertFalse("posts/1/1" in host.backend.likes)
    }

    @Test fun aFailingPageLoadShowsTheError() {
        open("ann@example.com")
        // With the backend stopped, the next page request fails, so an error dialog with OK
        // appears and the 5 posts already loaded stay.
        host.backend.stop()
        feed().scrollToPosition(adapter().itemCount - 1)
        host.settle { host.dialog() != null }
        assertTrue(host.texts().toString(), "OK" in host.texts())
        assertEquals(5, adapter().posts.size)
    }

    @Test fun aSignedOutLikeAsksToSignUp() {
        // A null email skips sign-in, so open taps Skip for now.
        open(null)
        click("♡ 0")
        host.settle { "Sign up required" in host.texts() }
        assertTrue(host.texts().toString(), "Sign up required" in host.texts() && host.backend.likes.isEmpty())
        click("Sign up")
        host.settle { host.activity is LoginActivity }
        assertTrue(host.activity is LoginActivity)
    }

    @Test fun reportingAPostAndBlockingItsAuthorReachTheServer() {
        open("ann@example.com", board = true)
        assertTrue(host.texts().toString(), "Who is going to the Paris show?" in host.texts())
        // The first item of the post's action menu reports the post; the second blocks its author,
        // after which the board has no posts left.
        more(0)
        host.settle { "posts/9 by 1" in host.backend.reports }
        assertTrue("posts/9 by 1" in host.backend.reports)
        more(1)
        host.settle { "No posts yet" in host.texts() }
        assertEquals(setOf(2), host.backend.blocks[1])
        assertTrue(adapter().posts.isEmpty())
    }

    @Test fun aNewBoardPostNeedsTextOrAnImageAndAppearsInItsSection() {
        open("ann@example.com", board = true)
        val post = compose("   ")
        // Text of only spaces leaves Post disabled.
        assertFalse(post.isEnabled)
        click("Add photo")
        val picked = File(host.app.cacheDir, "photo.png").apply {
            outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        // Answers the request recorded last in host.external with RESULT_OK and the Uri of an 8x8
        // PNG written to the cache directory.
        shadowOf(host.activity).receiveResult(host.external.last(), Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        host.settle { post.isEnabled }
        post.performClick()
        host.settle { !shown<PostComposerFragment>() && adapter().posts.size == 2 }
        assertTrue(host.backend.posts.first().get("image").asBoolean)
        // A post with only an image has empty text and one media item, and it is listed first.
        assertEquals("", adapter().posts.first().info)
        assertEquals(1, adapter().posts.first().media.size)
        compose("See you in Paris").performClick()
        host.settle { !shown<PostComposerFragment>() && "See you in Paris" in host.texts() }
        assertEquals("See you in Paris", adapter().posts.first().info)
        assertEquals("See you in Paris", host.backend.posts.first().get("comment").asString)
    }

    @Test fun thePostTapsOpenTheProfileTheCommentsAndThePlayer() {
        open("ann@example.com")
        (cell(0).getChildAt(0) as ViewGroup).getChildAt(0).performClick()
        host.settle { shown<PublicProfileFragment>() }
        assertTrue(shown<PublicProfileFragment>())
        host.activity!!.onBackPressed()
        host.settle { !shown<PublicProfileFragment>() }
        // Either ChatFragment or CommentsFragment is accepted as the comments screen.
        find(cell(0)) { it is TextView && it.text == "Comments 2" }!!.performClick()
        host.settle { shown<ChatFragment>() || shown<CommentsFragment>() }
        assertTrue(shown<ChatFragment>() || shown<CommentsFragment>())
        host.activity!!.onBackPressed()
        host.settle { !shown<ChatFragment>() && !shown<CommentsFragment>() }
        // The feed is scrolled back to the top so that the section tab labelled Videos is laid out
        // before the tap.
        feed().scrollToPosition(0)
        host.settle()
        click("Videos")
        host.settle { adapter().posts.size == 1 }
        // The first FrameLayout of the video cell starts playback, which opens ExoPlayerActivity
        // with the backend's HLS URL in its "link" extra; the backend also records a request for
        // the post8 playlist.
        find(cell(0)) { it is FrameLayout }!!.performClick()
        host.settle { host.activity is ExoPlayerActivity && "post8" in host.backend.playlists }
        assertEquals("${host.backend.base}hls/post8.m3u8", host.activity!!.intent.getStringExtra("link"))
        assertTrue("post8" in host.backend.playlists)
    }

    @Test fun aLockedPostLeadsANonMemberToTheWebStoreFlow() {
        open("bob@example.com")
        // For this user the third post is locked, and tapping its media leads to email
        // verification.
        assertTrue(adapter().posts[2].isLocked)
        find(cell(2)) { it is FrameLayout }!!.performClick()
        host.settle { shown<EmailVerificationFragment>() }
        assertTrue(shown<EmailVerificationFragment>())
    }

    @Test fun feedsThatAreNoLongerShownLeaveTheScreenAndTheLivestreamAlone() {
        open("ann@example.com")
        val main = host.activity as MainActivity
        // The count of livestream observers is taken before any section switch, so that switching
        // sections can be shown to add none.
        val livestreamObservers = main.currentLivestreamRepository.countObservers()
        val latest = host.fragments().filterIsInstance<UpdatesFragment>().single().activeViewModel!!
        click("Videos")
        host.settle { adapter().posts.size == 1 }
        // Once Videos is shown, the Latest view model must have no observers left on its indicator
        // and navigator.
        assertFalse(latest.isActivityIndicatorVisible.hasObservers() || latest.navigator.hasObservers())
        main.findViewById<View>(R.id.community_board_dest).performClick()
        host.settle()
        main.findViewById<View>(R.id.updates_dest).performClick()
        // Going to the board and back must bring back the feed still on Videos, with its 1 post.
        host.settle { feedOrNull()?.isShown == true && adapter().posts.size == 1 }
        assertEquals(livestreamObservers, main.currentLivestreamRepository.countObservers())
    }

    private fun open(email: String?, board: Boolean = false) {
        email?.let { host.signIn(it, "secret12") }
        host.start()
        // When signed in, the app opens MainActivity; when signed out, it opens LoginActivity, and
        // open waits there for Skip for now.
        host.settle { host.activity is MainActivity || (host.activity is LoginActivity && "Skip for now" in host.texts()) }
        if (host.activity is LoginActivity) click("Skip for now")
        host.settle { host.activity is MainActivity && feedOrNull() != null }
        if (board) host.activity!!.findViewById<View>(R.id.community_board_dest).performClick()
        // The board is expected to show 1 post and the Latest section 5.
        host.settle { adapter().posts.size == if (board) 1 else 5 }
    }

    private fun compose(text: String): View {
        feed().scrollToPosition(0)
        host.settle()
        click("New post")
        host.settle { shown<PostComposerFragment>() }
        (find(host.activity!!.window.decorView) { it is EditText } as EditText).setText(text)
        return find(host.activity!!.window.decorView) { it is TextView && it.text == "Post" }!!
    }

    /**
     * Looks for the RecyclerView whose adapter is an UpdatesAdapter, skipping any other lists, and
     * gives null when there is no activity or no such view yet.
     */
    private fun feedOrNull() = host.activity?.window?.decorView?.let { find(it) { v -> v is RecyclerView && v.adapter is UpdatesAdapter } } as RecyclerView?
    private fun feed() = feedOrNull()!!
    private fun adapter() = feed().adapter as UpdatesAdapter

    private fun cell(post: Int): PostCell {
        // Rows come before the posts, and one loading row may follow them. For example, with 7
        // items, 5 posts and the loading row shown, post 0 is at 7 - 5 - 1 + 0 = 1.
        val position = adapter().itemCount - adapter().posts.size - (if (adapter().displayLoadingCell) 1 else 0) + post
        // images that arrive after the scroll resize the cells above: scroll again until the cell is laid out
        host.settle { feed().findViewHolderForAdapterPosition(position) != null || run { feed().scrollToPosition(position); false } }
        return feed().findViewHolderForAdapterPosition(position)!!.itemView as PostCell
    }

    private fun more(item: Int) {
        // The action button of the first post opens a dialog whose list holds the menu items.
        find(cell(0)) { it is com.jalverel.helpontour.presentation.legacy.modules.Updates.views.PostActionButton }!!.performClick()
        host.settle { host.dialog() != null }
        (host.dialog() as android.app.AlertDialog).listView.let { it.performItemClick(null, item, item.toLong()) }
    }

    /**
     * Only resumed fragments count, so one that has been left via back or is paused does not.
     */
    private inline fun <reified T : Fragment> shown(): Boolean = host.fragments().any { it is T && it.isResumed }

    private fun click(text: String) {
        host.tap(text)
        host.settle()
    }

    /**
     * The first match in the order of host.views wins, so when several views match, that order
     * decides which one is returned.
     */
    private fun find(view: View, match: (View) -> Boolean): View? = host.views(view).firstOrNull(match)
}
