/*
 * Shows the shop as a web tab built by createWebTabView, using the shop URL stored in local
 * preferences and no title.
 */
package com.jalverel.helpontour.presentation.legacy.modules.Shop

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource
import com.jalverel.helpontour.presentation.legacy.modules.Browser.createWebTabView
import com.jalverel.helpontour.presentation.legacy.modules.Browser.destroyWithView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

// The "shop" tab: the artist's web shop.
@AndroidEntryPoint
class ShopFragment : Hilt_ShopFragment() {
    /**
     * Hilt injects this in onAttach, so it is ready when onCreateView reads shopUrl.
     */
    @Inject
    lateinit var localPreferencesDataSource: LocalPreferencesDataSource

    /**
     * The URL is read each time a view is created. The web view goes to destroyWithView before the
     * root is returned.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        createWebTabView(inflater, container, localPreferencesDataSource.shopUrl, null).also { destroyWithView(it.webView) }.root
}
