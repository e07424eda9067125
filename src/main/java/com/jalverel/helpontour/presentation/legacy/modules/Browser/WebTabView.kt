package com.jalverel.helpontour.presentation.legacy.modules.Browser

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.jalverel.helpontour.databinding.FragmentWebViewBinding
import com.jalverel.helpontour.presentation.components.toolbar.HelpOnTourToolbarConfig
import com.jalverel.helpontour.presentation.legacy.misc.CustomWebViewClient

// A web page under a toolbar with its title; without a title the page's own title is shown. No url: nothing is loaded yet.
@SuppressLint("SetJavaScriptEnabled")
fun createWebTabView(inflater: LayoutInflater, container: ViewGroup?, url: String?, title: String?): FragmentWebViewBinding {
    val binding = FragmentWebViewBinding.inflate(inflater, container, false)
    binding.toolbar.config.value = HelpOnTourToolbarConfig.DefaultDesignTitle(title)
    // JavaScript and DOM storage are switched on for every page shown by this view.
    binding.webView.settings.javaScriptEnabled = true
    binding.webView.settings.domStorageEnabled = true
    binding.webView.webViewClient = CustomWebViewClient().apply {
        onPageFinished = {
            if (title == null) binding.toolbar.config.value = HelpOnTourToolbarConfig.DefaultDesignTitle(binding.webView.title)
        }
    }
    // With a null url nothing loads, so the caller can restore saved state instead.
    url?.let(binding.webView::loadUrl)
    return binding
}

// Destroys the web view together with the fragment's view.
fun Fragment.destroyWithView(webView: WebView) = viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
    // The observer sits on the view's lifecycle, so the web view is destroyed with the view, not
    // with the fragment.
    override fun onDestroy(owner: LifecycleOwner) = webView.destroy()
})
