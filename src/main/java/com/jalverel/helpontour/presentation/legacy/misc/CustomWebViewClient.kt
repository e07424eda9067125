/*
 * A WebViewClient that hands page-start, page-finish and navigation decisions to optional lambdas
 * set by its owner. When a lambda is unset, the default WebViewClient behaviour runs instead.
 */
package com.jalverel.helpontour.presentation.legacy.misc

import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

open class CustomWebViewClient : WebViewClient() {

    var onPageStarted : (() -> Unit)? = null
    var onPageFinished : (() -> Unit)? = null
    var shouldOverrideUrlLoading : ((Uri) -> Boolean)? = null

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        onPageStarted?.invoke()
        super.onPageStarted(view, url, favicon)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        onPageFinished?.invoke()
        super.onPageFinished(view, url)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val url = request?.url
        // The mutable property is copied into a local so the null check can smart-cast it, and the
        // value invoked is the same one that was checked.
        val shouldOverrideUrlLoading = shouldOverrideUrlLoading

        // Null URLs and redirects skip the callback and get default handling. Otherwise the
        // callback's Boolean is returned as the answer to whether the app takes over loading that
        // URL.
        return if (url != null && request?.isRedirect != true && shouldOverrideUrlLoading != null) {
            shouldOverrideUrlLoading(url)
        } else {
            super.shouldOverrideUrlLoading(view, request)
        }
    }
}
