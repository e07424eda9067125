package com.jalverel.helpontour.presentation.legacy.modules.turbolinks

import android.net.Uri

// Decides what a web page's requests do in the app: handled natively, or visited in the web view.
interface TurbolinksAdapter {
    /** Handles the request natively and returns true, or returns false to let the web view visit it. */
    fun visitProposed(uri: Uri): Boolean

    fun requestFailed(statusCode: Int)

    /** Set by the fragment showing the adapter's pages: loads the current page again. */
    var onReloadRequested: (() -> Unit)?
}
