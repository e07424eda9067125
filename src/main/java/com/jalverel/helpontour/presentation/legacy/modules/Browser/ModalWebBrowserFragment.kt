/*
 * Shows an in-app browser whose url and title come from setup, which must run before the view is
 * created. On a fresh start the url is loaded. When restored, the web view's saved state is used
 * instead, so the page is not reloaded from the url. The web view's state is saved with the
 * fragment, and the view is destroyed with it.
 */
package com.jalverel.helpontour.presentation.legacy.modules.Browser

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.jalverel.helpontour.databinding.FragmentWebViewBinding
import com.jalverel.helpontour.presentation.components.toolbar.ToolbarIconState
import com.jalverel.helpontour.presentation.components.toolbar.ToolbarIconType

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

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // An empty title becomes null, so the toolbar shows the page's own title.
        val binding = createWebTabView(inflater, container, url.takeIf { savedInstanceState == null }, title.ifEmpty { null })
        this.binding = binding
        savedInstanceState?.let(binding.webView::restoreState)
        binding.toolbar.leftIconState.value = ToolbarIconState(ToolbarIconType.Close) { onClose?.invoke() }
        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding?.webView?.saveState(outState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding?.webView?.destroy()
        binding = null
    }
}
