/*
 * Opens server pages as turbolinks fragments pushed onto a toolbar navigation stack. Each fragment
 * gets an adapter that routes every followed link, either to another pushed page or to the
 * browser, and that answers failed requests. Recursion goes through openGlobalTurbolink, so every
 * page on the stack is built the same way.
 */
package com.jalverel.helpontour.core.extensions

import android.net.Uri
import com.jalverel.helpontour.presentation.components.alerts.showUnauthorizedAlert
import com.jalverel.helpontour.presentation.features.main.MainActivity
import com.jalverel.helpontour.presentation.legacy.modules.navigation.ToolbarNavigation
import com.jalverel.helpontour.presentation.legacy.modules.turbolinks.TurbolinksAdapter
import com.jalverel.helpontour.presentation.legacy.modules.turbolinks.TurbolinksFragment

// Pushes a server page; its links to the same host open further pages on the same stack, others open in the browser.
fun MainActivity.openGlobalTurbolink(url: String, navFragment: ToolbarNavigation.NavigationFragment) {
    // Each pushed page gets its own adapter, keyed to its URL's host. Only same-host links
    // recurse, so that host stays the same all the way down the stack.
    navFragment.push(TurbolinksFragment.create(url, GlobalTurbolinksAdapter(this, navFragment, Uri.parse(url).host)))
}

private class GlobalTurbolinksAdapter(
    private val mainActivity: MainActivity,
    private val navFragment: ToolbarNavigation.NavigationFragment,
    private val host: String?,
) : TurbolinksAdapter {

    override var onReloadRequested: (() -> Unit)? = null

    /**
     * Both branches report the visit as handled by returning true, so this adapter decides every
     * navigation itself.
     */
    override fun visitProposed(uri: Uri): Boolean {
        if (uri.host == host) {
            mainActivity.openGlobalTurbolink(uri.toString(), navFragment)
        } else {
            mainActivity.openBrowser(uri.toString())
        }
        return true
    }

    override fun requestFailed(statusCode: Int) {
        // Only 401 is acted on, and the alert's sign-up action signs the user out. Every other
        // status code is ignored.
        if (statusCode == 401) {
            mainActivity.showUnauthorizedAlert(onSignUp = { mainActivity.signOut() }, onDismiss = {})
        }
    }
}
