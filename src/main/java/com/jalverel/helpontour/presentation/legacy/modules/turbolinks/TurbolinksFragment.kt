/*
 * Shows a single URL in a WebView and sends the stored token as a Bearer Authorization header on
 * that load. Every link the page proposes is offered to the TurbolinksAdapter first, and the web
 * view follows the link only when the adapter returns false or is absent. HTTP errors on the main
 * document go to requestFailed. When a page finishes loading, its title becomes the toolbar title.
 * On each resume, the adapter's reload callback is pointed at this fragment's current web view.
 */
package com.jalverel.helpontour.presentation.legacy.modules.turbolinks

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.jalverel.helpontour.App
import com.jalverel.helpontour.presentation.components.toolbar.HelpOnTourToolbarConfig
import com.jalverel.helpontour.presentation.legacy.misc.CustomWebViewClient
import com.jalverel.helpontour.presentation.legacy.modules.navigation.ToolbarNavigation

// Shows a web page of the app's server in a web view, signed in as the user; the adapter handles the page's requests.
class TurbolinksFragment : ToolbarNavigation.NavigationChildFragment() {
    companion object {
        private const val urlId = "url"

        /**
         * The URL is saved in the arguments Bundle, but the adapter is only assigned to a field. A
         * fragment rebuilt through its no-argument constructor therefore has a null adapter, and
         * its web view then follows every link itself.
         */
        fun create(url: String, adapter: TurbolinksAdapter) = TurbolinksFragment().apply {
            arguments = Bundle().apply { putString(urlId, url) }
            this.adapter = adapter
        }
    }

    private var adapter: TurbolinksAdapter? = null
    private var webView: WebView? = null

    /**
     * When the url argument is missing, this yields an empty string. requireArguments throws if no
     * arguments were set at all.
     */
    private val url: String
        get() = requireArguments().getString(urlId).orEmpty()

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val progressBar = ProgressBar(context)
        // The web view is also kept in a field so that load(), the reload callback and
        // onDestroyView can reach it.
        val webView = WebView(context)
        this.webView = webView
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = object : CustomWebViewClient() {
            override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
                super.onReceivedHttpError(view, request, errorResponse)
                // Only failures of the main-frame document reach the adapter, not failures of
                // images or scripts inside the page. When the response is missing, status 0 is
                // reported.
                if (request?.isForMainFrame == true) adapter?.requestFailed(errorResponse?.statusCode ?: 0)
            }
        }.apply {
            onPageStarted = { progressBar.visibility = View.VISIBLE }
            // A blank or missing page title leaves the previous toolbar title in place.
            onPageFinished = {
                progressBar.visibility = View.GONE
                webView.title?.takeIf { it.isNotBlank() }?.let { toolbarConfiguration.title = HelpOnTourToolbarConfig.DefaultDesignTitle(it) }
            }
            // Returning true keeps the web view from loading the URL. With no adapter this returns
            // false, so the web view navigates itself.
            shouldOverrideUrlLoading = { uri -> adapter?.visitProposed(uri) ?: false }
        }
        // Runs on every view creation, such as a return from the back stack, and uses whatever
        // token is stored at that moment.
        load()
        return FrameLayout(context).apply {
            addView(webView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
            addView(progressBar, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        }
    }

    override fun onResume() {
        super.onResume()
        // The callback is set on each resume so it targets the current view's web view. After
        // onDestroyView, webView is null and the callback does nothing.
        adapter?.onReloadRequested = { webView?.reload() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The field is cleared after destroy() so the reload callback cannot touch a destroyed
        // WebView.
        webView?.destroy()
        webView = null
    }

    private fun load() {
        val token = App.credentialsStore.token
        // With no token, the page loads without extra headers. Headers passed to loadUrl apply to
        // this request only, not to pages the web view loads later through links.
        webView?.loadUrl(url, token?.let { mapOf("Authorization" to "Bearer $it") } ?: emptyMap())
    }
}
