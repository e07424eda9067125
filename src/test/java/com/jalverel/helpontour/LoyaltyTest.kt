/*
 * Drives the loyalty screens end to end against the test backend. Each test signs in as ann and
 * opens the Membership page from the Profile tab. It then checks both the texts on screen and the
 * balances and claims the backend recorded. The helpers wait for a text to show before tapping it,
 * so each step relies on the screen the previous step rendered.
 */
package com.jalverel.helpontour

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import com.jalverel.helpontour.presentation.features.main.MainActivity
import com.jalverel.helpontour.presentation.features.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoyaltyTest {
    private val host = AppHost()

    @After fun stop() = host.backend.stop()

    @Test fun claimingARewardLowersTheBalanceAndMarksItClaimed() {
        openRewards()
        tap("Signed poster")
        tap("Claim")
        // The claim counts as finished only once the backend has recorded it and the Claim button
        // has left the screen; checking just one of the two could let the assertions run too
        // early.
        waitFor { host.backend.claims.isNotEmpty() && "Claim" !in host.texts() }
        // The balance starts at 250, as openRewards waits for "250 points". Claiming the poster
        // must leave 150 for user 1, so the poster costs 100: 250 - 100 = 150.
        assertEquals(150, host.backend.balances[1])
        // Exactly one claim must exist, and it must be for reward 1; its code is kept for the list
        // check after going back.
        val code = host.backend.claims.single().also { assertEquals(1, it["reward_id"].asInt) }["code"].asString
        host.activity!!.onBackPressed()
        // Back to the rewards list, which must show the new balance and the claimed reward as its
        // cost, a line break, then the claim code.
        waitFor { "150 points" in host.texts() && "100 points\n$code" in host.texts() }
    }

    @Test fun aRewardCostingMoreThanTheBalanceIsRefusedWithTheServersMessage() {
        openRewards()
        tap("Backstage pass")
        tap("Claim")
        waitFor { "Not enough points for this reward" in host.texts() }
        // A refused claim must leave the backend's balance at 250 and record no claim.
        assertEquals(250, host.backend.balances[1])
        assertTrue(host.backend.claims.isEmpty())
    }

    @Test fun transactionsLoadTheNextPageUpToTheLast() {
        openRewards()
        tap("Transactions")
        waitFor { "Referred a friend" in host.texts() }
        // The first node that can scroll is taken as the transaction list.
        val list = host.nodes().first { SemanticsActions.ScrollBy in it.config }
        // Each attempt scrolls the list 10_000 px down, so pages keep loading until the oldest
        // entry, "Welcome bonus", is composed.
        waitFor { list.config[SemanticsActions.ScrollBy].action!!(0f, 10_000f); "Welcome bonus" in host.texts() }
        host.settle()
        val all = listOf("Referred a friend", "Bought album", "Welcome bonus")
        val shown = host.texts().filter { it in all }
        // Only entries still composed are compared, and they must be the tail of the newest-first
        // order. For example, if "Referred a friend" has scrolled out, shown must equal the last
        // two.
        assertEquals(all.takeLast(shown.size), shown)
    }

    private fun openRewards() {
        host.signIn("ann@example.com", "secret12")
        host.launch(Intent(host.app, SplashActivity::class.java))
        host.settle { host.activity is MainActivity }
        val tabbar = (host.activity as MainActivity).bottomNavigationView
        // The Profile tab is found by its title rather than by id, then selected in code as a tap
        // would.
        tabbar.selectedItemId = (0 until tabbar.menu.size()).map { tabbar.menu.getItem(it) }.first { it.title.toString() == "Profile" }.itemId
        waitFor { "250 points" in host.texts() }
        tap("Membership")
        waitFor { "Signed poster" in host.texts() }
    }

    /**
     * The failure message is the list of texts on screen, so a failed wait shows what was visible.
     */
    private fun waitFor(condition: () -> Boolean) = assertTrue(host.texts().toString(), host.await(20_000, condition))

    private fun tap(text: String) {
        // Waits first, because tapping a text that is not on screen yet would fail.
        waitFor { text in host.texts() }
        host.tap(text)
        host.settle(timeoutMs = 3_000)
    }
}
