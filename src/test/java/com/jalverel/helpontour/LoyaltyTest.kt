package com.jalverel.helpontour

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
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
        waitFor { host.backend.claims.isNotEmpty() && "Claim" !in host.texts() }
        assertEquals(150, host.backend.balances[1])
        val code = host.backend.claims.single().also { assertEquals(1, it["reward_id"].asInt) }["code"].asString
        host.activity!!.onBackPressed()
        waitFor { "150 points" in host.texts() && "100 points\n$code" in host.texts() }
    }

    @Test fun aRewardCostingMoreThanTheBalanceIsRefusedWithTheServersMessage() {
        openRewards()
        tap("Backstage pass")
        tap("Claim")
        waitFor { "Not enough points for this reward" in host.texts() }
        assertEquals(250, host.backend.balances[1])
        assertTrue(host.backend.claims.isEmpty())
    }

    private fun openRewards() {
        host.signIn("ann@example.com", "secret12")
        host.launch(Intent(host.app, SplashActivity::class.java))
        host.settle { host.activity is MainActivity }
        val tabbar = (host.activity as MainActivity).bottomNavigationView
        tabbar.selectedItemId = (0 until tabbar.menu.size()).map { tabbar.menu.getItem(it) }.first { it.title.toString() == "Profile" }.itemId
        waitFor { "250 points" in host.texts() }
        tap("Membership")
        waitFor { "Signed poster" in host.texts() }
    }

    /** Compose lays out what changed (LazyColumn composes its items there), as a frame on a device would. */
    private fun waitFor(condition: () -> Boolean) {
        host.settle(timeoutMs = 20_000) {
            views().filterIsInstance<ViewRootForTest>().forEach { it.measureAndLayoutForTest() }
            condition()
        }
        assertTrue(host.texts().toString(), condition())
    }

    private fun views(v: View? = host.activity?.window?.decorView): List<View> =
        if (v == null) emptyList() else listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun tap(text: String) {
        waitFor { text in host.texts() }
        host.tap(text)
        host.settle(timeoutMs = 3_000)
    }
}
