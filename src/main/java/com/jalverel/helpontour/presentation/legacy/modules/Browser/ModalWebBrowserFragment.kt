package com.jalverel.helpontour.presentation.legacy.modules.Browser

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.jalverel.helpontour.databinding.FragmentWebViewBinding
import com.jalverel.helpontour.presentation.components.toolbar.HelpOnTourToolbarConfig
import com.jalverel.helpontour.presentation.components.toolbar.ToolbarIconState
import com.jalverel.helpontour.presentation.components.toolbar.ToolbarIconType
import com.jalverel.helpontour.presentation.legacy.misc.CustomWebViewClient

// An in-app browser with a title and a close button.
class ModalWebBrowserFragment : Fragment() {
    private var url: String = ""
    private var title: String = ""
    private var onClose: (() -> Unit)? = null
    private var binding: FragmentWebViewBinding? = null

    fun setup(url: String, title: String) {
        this.url = url
        this.title = title
    }

    fun setOnClose(onClose: () -> Unit) {
        this.onClose = onClose
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentWebViewBinding.inflate(inflater, container, false)
        this.binding = binding
        binding.toolbar.config.value = HelpOnTourToolbarConfig.DefaultDesignTitle(title)
        binding.toolbar.leftIconState.value = ToolbarIconState(ToolbarIconType.Close) { onClose?.invoke() }
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.webViewClient = CustomWebViewClient().apply {
            onPageFinished = {
                if (title.isEmpty()) {
                    this@ModalWebBrowserFragment.binding?.let { it.toolbar.config.value = HelpOnTourToolbarConfig.DefaultDesignTitle(it.webView.title) }
                }
            }
        }
        if (savedInstanceState == null) binding.webView.loadUrl(url)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding?.webView?.destroy()
        binding = null
    }
}
