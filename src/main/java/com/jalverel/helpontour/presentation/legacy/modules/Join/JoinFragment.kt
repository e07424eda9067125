/*
 * Shows the join page in a web tab, with the url taken from local preferences and the page's own
 * title in the toolbar.
 */
package com.jalverel.helpontour.presentation.legacy.modules.Join

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource
import com.jalverel.helpontour.presentation.legacy.modules.Browser.createWebTabView
import com.jalverel.helpontour.presentation.legacy.modules.Browser.destroyWithView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

// The "join" tab: the membership web store.
@AndroidEntryPoint
class JoinFragment : Hilt_JoinFragment() {
    /**
     * Set by the base class in onAttach, before onCreateView reads joinUrl.
     */
    @Inject
    lateinit var localPreferencesDataSource: LocalPreferencesDataSource

    /**
     * destroyWithView ties the web view's destruction to the view lifecycle rather than the
     * fragment's.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        createWebTabView(inflater, container, localPreferencesDataSource.joinUrl, null).also { destroyWithView(it.webView) }.root
}
