package com.jalverel.helpontour

import android.content.Intent
import com.jalverel.helpontour.presentation.features.main.MainActivity
import com.jalverel.helpontour.presentation.features.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoyaltyTest {
    private val host = AppHost()

    @After fun stop() = host.backend.stop()

    @Before fun openRewards() {
        host.signIn("ann@example.com", "secret12")
        host.launch(Intent(host.app, SplashActivity::class.java))
        host.settle { host.activity is MainActivity && "Profile" in host.texts() }
        val tabbar = (host.activity as MainActivity).bottomNavigationView
        tabbar.selectedItemId = (0 until tabbar.menu.size()).map { tabbar.menu.getItem(it) }.first { it.title.toString() == "Profile" }.itemId
        host.settle { "250 points" in host.texts() }
        tap("250 points")
        host.settle { "Signed poster" in host.texts() }
    }

    @Test fun claimingARewardLowersTheBalanceAndMarksItClaimed() {
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("250 points", "Backstage pass")))
        tap("Signed poster")
        host.settle { "Claim" in host.texts() }
        tap("Claim")
        val code = { host.backend.claims.firstOrNull()?.get("code")?.asString }
        host.settle { code() != null && code() in host.texts() }
        assertTrue(host.texts().toString(), code() in host.texts())
        assertTrue("Claim" !in host.texts())
        assertEquals(150, host.backend.balances[1])
        (host.activity as MainActivity).onBackPressedDispatcher.onBackPressed()
        host.settle { "150 points" in host.texts() }
        assertTrue(host.texts().toString(), host.texts().any { it.startsWith("100 points") && code()!! in it })
        assertTrue(host.texts().toString(), "150 points" in host.texts())
    }

    @Test fun aRewardOverTheBalanceIsRefusedWithTheServersMessage() {
        tap("Backstage pass")
        host.settle { "Claim" in host.texts() }
        tap("Claim")
        host.settle { "Not enough points for this reward" in host.texts() }
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("Not enough points for this reward", "Claim")))
        assertEquals(250, host.backend.balances[1])
        assertTrue(host.backend.claims.isEmpty())
    }

    @Test fun transactionsLoadTheNextPageUpToTheLast() {
        tap("Transactions")
        host.settle { "Welcome bonus" in host.texts() }
        val shown = host.texts().filter { it in listOf("Referred a friend", "Bought album", "Welcome bonus") }
        assertEquals(listOf("Referred a friend", "Bought album", "Welcome bonus"), shown)
    }

    private fun tap(text: String) {
        host.tap(text)
        host.settle(timeoutMs = 2_000)
    }
}
