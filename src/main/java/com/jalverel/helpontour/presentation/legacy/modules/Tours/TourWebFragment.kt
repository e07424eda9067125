/*
 * Shows the artist configuration's web tour in a web tab view.
 */
package com.jalverel.helpontour.presentation.legacy.modules.Tours

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.jalverel.helpontour.data.configuration.models.ArtistConfig
import com.jalverel.helpontour.presentation.legacy.modules.Browser.createWebTabView
import com.jalverel.helpontour.presentation.legacy.modules.Browser.destroyWithView

// The "tour" tab when the tour is a web page of the artist configuration.
class TourWebFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Without a configured web tour, the URL is empty and the title is null.
        val webTour = ArtistConfig.shared.webTour
        // As in the shop tab, the web view goes to destroyWithView before the root is returned.
        return createWebTabView(inflater, container, webTour?.url.orEmpty(), webTour?.title).also { destroyWithView(it.webView) }.root
    }
}
