/*
 * Drives the comment screens end to end under Robolectric against the stub backend that AppHost
 * starts. Each test signs in (or stays signed out), starts the app from its launcher and opens the
 * comments of the feed's first post, then acts through the private helpers at the bottom. The
 * legacy chat is driven through Android views: EditText, ImageButton, ChatItemCell and list
 * dialogs. The new screen is driven through Compose semantics: SetText, EditableText and OnClick.
 * Which screen opens depends on ArtistConfig's feature flags, which open overwrites after the main
 * screen shows, so open must run before any helper that looks for views.
 */
package com.jalverel.helpontour

import android.app.AlertDialog as PlatformAlertDialog
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.jalverel.helpontour.core.extensions.findMentionNameRange
import com.jalverel.helpontour.data.configuration.models.ArtistConfig
import com.jalverel.helpontour.domain.core.models.Author
import com.jalverel.helpontour.domain.core.models.Like
import com.jalverel.helpontour.presentation.features.main.MainActivity
import com.jalverel.helpontour.presentation.features.signup.LoginActivity
import com.jalverel.helpontour.presentation.legacy.models.Comment
import com.jalverel.helpontour.presentation.legacy.modules.Updates.views.PostActionButton
import com.jalverel.helpontour.presentation.legacy.modules.communityBoard.chat.Views.ChatItemCell
import com.jalverel.helpontour.presentation.legacy.modules.communityBoard.chat.Views.MentionPicker.MentionPicker
import com.jalverel.helpontour.presentation.legacy.modules.communityBoard.chat.Views.MentionPicker.MentionUserCell
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import java.util.Date
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CommentsTest {
    /**
     * JUnit builds one instance per test, so each test gets its own backend, and the host's init
     * rebinds Compose's dispatcher to this test's Choreographer.
     */
    private val host = AppHost()
    private val backend get() = host.backend

    // MockWebServer may give up waiting for a still-open websocket thread; that is no part of these checks.
    @After fun stop() { runCatching { backend.stop() } }

    @Test fun theLegacyChatLoadsSendsWithAMentionAndReceivesOthersCommentsLive() {
        open(newScreen = false)
        type("See you @bo")
        waitFor { mention("bob") != null }
        mention("bob")!!.performClick()
        assertEquals("See you @bob ", input().text.toString())
        send()
        waitFor { "See you @bob " in host.texts() && input().text.isEmpty() }
        assertTrue(backend.comments.any { it["body"].asString == "See you @bob " && it["author_id"].asInt == 1 })
        // The other user's comment is added only once the backend reports a subscription to post
        // 1, so it can only reach the screen through that channel.
        waitFor { backend.subscribed(1) }
        backend.addComment(1, backend.users.first { it["username"].asString == "bob" }, "Bob here, live")
        waitFor { "Bob here, live" in host.texts() }
        assertEquals(1, host.texts().count { it == "See you @bob " })
    }

    /**
     * The same cell is set up twice: first with an avatar URL served by the stub backend, then
     * with a null avatar. Its first ImageView must end with no drawable, so the first image load
     * must not land after the second setup.
     */
    @Test fun aCellReusedForACommentWithoutAvatarDropsTheAvatarStillLoading() {
        open(newScreen = false)
        val cell = host.views().filterIsInstance<ChatItemCell>().first()
        // Comment 7 by user 2; the copy below changes only the author's avatarUrl.
        val comment = Comment(7, Author(2, "bob", "${backend.base}icons/profile.png", null, null), Date(), "now", "Hi", Like(0, false, null), emptyList())
        cell.setupWithItem(comment)
        cell.setupWithItem(comment.copy(author = comment.author.copy(avatarUrl = null)))
        // The short settle gives the first image request time to finish if it was going to.
        host.settle(timeoutMs = 3_000)
        assertNull(host.views(cell).filterIsInstance<ImageView>().first().drawable)
    }

    @Test fun onlyTheOwnCommentCanBeDeletedOthersCanBeReported() {
        open(newScreen = false)
        more("Can't wait!")
        assertEquals(listOf("Report comment", "Block user", "Report user"), items())
        choose("Report comment")
        waitFor { backend.reports.isNotEmpty() }
        assertEquals(listOf("comments/1 by 1"), backend.reports)
        more("Same here @bob")
        assertEquals(listOf("Delete"), items())
        choose("Delete")
        waitFor { "Are you sure you want to delete this comment?" in host.texts() }
        // This targets the confirm dialog's Delete button, because tap searches the dialog before
        // the activity.
        host.tap("Delete")
        waitFor { "Same here @bob" !in host.texts() }
        assertTrue(backend.comments.none { it["id"].asInt == 2 })
        assertTrue("Can't wait!" in host.texts())
    }

    /**
     * On the Compose screen, text goes in through the field's SetText action and Send is tapped as
     * a semantics node. The wait also requires the field to be empty again.
     */
    @Test fun theNewScreenShowsTheCommentsAndSendsOne() {
        open(newScreen = true)
        write("Front row!")
        host.tap("Send")
        waitFor { backend.comments.any { it["body"].asString == "Front row!" } && "Front row!" in host.texts() && typed() == "" }
        // single() also proves the comment was stored exactly once.
        assertTrue(backend.comments.single { it["body"].asString == "Front row!" }["author_id"].asInt == 1)
    }

    @Test fun theMentionRangeIsTheNameBeforeTheCursor() {
        assertEquals(4 until 6, "hi @bo".findMentionNameRange(6))
        assertEquals(4 until 5, "hi @bob".findMentionNameRange(5))
        assertEquals(1 until 1, "@".findMentionNameRange(1))
        assertNull("@bob hi".findMentionNameRange(7))
        assertNull("hello".findMentionNameRange(5))
    }

    /**
     * An empty send opens no dialog and stores nothing. With failChats set, a failed send shows
     * the alert, stores nothing and leaves the typed text in the input.
     */
    @Test fun anEmptyMessageIsNotSentAndAFailingSendShowsTheAlert() {
        open(newScreen = false)
        val count = backend.comments.size
        send()
        // With no condition, settle returns only after the screen text has stayed unchanged for
        // 1.5 s, so a late dialog would still show up.
        host.settle()
        assertNull(host.dialog())
        assertEquals(count, backend.comments.size)
        backend.failChats = true
        type("Hello")
        send()
        waitFor { "Comments unavailable" in host.texts() }
        assertEquals(count, backend.comments.size)
        assertEquals("Hello", input().text.toString())
    }

    /**
     * Signed out, Send on the new screen opens a sign-up prompt instead of posting, and that
     * prompt's Sign up button leads to LoginActivity.
     */
    @Test fun signedOutTheNewScreenAsksToSignUpInsteadOfSending() {
        open(newScreen = true, signedIn = false)
        val count = backend.comments.size
        write("Hi all")
        host.tap("Send")
        waitFor { "Sign up required" in host.texts() }
        assertEquals(count, backend.comments.size)
        host.tap("Sign up")
        waitFor { host.activity is LoginActivity }
    }

    /**
     * loaded is false because the comments never appear here; open's own wait for them would fail
     * first.
     */
    @Test fun aFailingLoadShowsTheAlert() {
        backend.failChats = true
        open(newScreen = true, loaded = false)
        waitFor { "Comments unavailable" in host.texts() }
    }

    /**
     * Signing in stores a session before launch. "Comments 2" is the comment button of the feed
     * post that has two comments.
     */
    private fun open(newScreen: Boolean, signedIn: Boolean = true, loaded: Boolean = true) {
        if (signedIn) host.signIn("ann@example.com", "secret12")
        host.start()
        // Signed out, the launch stops at a screen that offers "Skip for now"; signed in, it
        // reaches MainActivity.
        waitFor { host.activity is MainActivity || "Skip for now" in host.texts() }
        if (host.activity is LoginActivity) host.tap("Skip for now")
        waitFor { host.activity is MainActivity && "Comments 2" in host.texts() }
        // featureFlags is written by reflection after the main screen shows and before the tap, so
        // the flag decides which comments screen the tap opens.
        ArtistConfig::class.java.getDeclaredField("featureFlags").apply { isAccessible = true }
            .set(ArtistConfig.shared, mapOf("show-new-comments-screen" to newScreen))
        host.tap("Comments 2")
        // Both stub comments must be on screen before the helpers look for cells or the input.
        if (loaded) waitFor { "Can't wait!" in host.texts() && "Same here @bob" in host.texts() }
    }

    /**
     * Fails with the current screen texts as its message if the condition does not hold within
     * AppHost's default 60 s.
     */
    private fun waitFor(condition: () -> Boolean) = assertTrue(host.texts().toString(), host.await(condition = condition))

    /**
     * single() fails unless exactly one EditText is shown.
     */
    private fun input() = host.views().filterIsInstance<EditText>().single()

    /**
     * The cursor goes to the end, because the mention range is read from the text before the
     * cursor.
     */
    private fun type(text: String) = input().run { setText(text); setSelection(text.length) }

    /**
     * The last ImageButton in view order is taken to be the send button.
     */
    private fun send() {
        Thread.sleep(250)
        host.views().filterIsInstance<ImageButton>().last().performClick()
    }

    /**
     * Finds the cell whose subtree shows exactly this body, clicks its PostActionButton, and waits
     * for the options dialog.
     */
    private fun more(body: String) {
        Thread.sleep(250)
        val cell = host.views().filterIsInstance<ChatItemCell>().first { cell -> host.views(cell).any { it is TextView && it.text.toString() == body } }
        host.views(cell).first { it is PostActionButton }.performClick()
        waitFor { host.dialog() != null }
    }

    /**
     * The options list may come from either the AndroidX or the platform AlertDialog. Any other
     * dialog type makes the cast fail.
     */
    private fun list() = when (val dialog = host.dialog()) {
        is AlertDialog -> dialog.listView
        else -> (dialog as PlatformAlertDialog).listView
    } as ListView

    /**
     * Item labels in adapter order, each taken as its item's toString.
     */
    private fun items() = list().let { list -> (0 until list.adapter.count).map { list.adapter.getItem(it).toString() } }

    private fun choose(item: String) {
        // The view argument is null; the item is picked by its position in items().
        list().performItemClick(null, items().indexOf(item), 0)
        host.settle()
    }

    /**
     * Looks only inside shown MentionPicker views for a MentionUserCell whose textView shows
     * exactly this name. It returns null until the picker lists that name.
     */
    private fun mention(name: String) =
        host.views().filterIsInstance<MentionPicker>().flatMap { host.views(it) }.filterIsInstance<MentionUserCell>().firstOrNull { it.textView.text == name }

    /**
     * Invokes the field's SetText action directly, then waits until EditableText reflects the new
     * text.
     */
    private fun write(text: String) {
        textField().config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        waitFor { typed() == text }
    }

    /**
     * null when the node has no EditableText, and "" once the text has been cleared.
     */
    private fun typed() = textField().config.getOrNull(SemanticsProperties.EditableText)?.text

    /**
     * The first node that exposes a SetText action is taken to be the comment field.
     */
    private fun textField() = host.nodes().first { it.config.getOrNull(SemanticsActions.SetText) != null }
}
