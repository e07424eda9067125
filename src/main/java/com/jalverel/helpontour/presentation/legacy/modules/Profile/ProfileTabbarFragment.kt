/*
 * Hilt-injected fragment that hosts the profile flow. onCreateView uses Anko to build an empty
 * RelativeLayout whose id is generated for each instance. onViewCreated then builds a
 * ProfileFlowManager from the host MainActivity, the app's user repository, a delete-account
 * request and the stored push token. It places the manager's root fragment into that layout
 * through the child fragment manager. The ProfileFlowManager is built inside onViewCreated, so it
 * uses the push token value read at that moment.
 */
package com.jalverel.helpontour.presentation.legacy.modules.Profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.jalverel.helpontour.App
import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource
import com.jalverel.helpontour.data.legacy.api.Requests.DeleteAccountRequestImpl
import com.jalverel.helpontour.presentation.features.main.MainActivity

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.relativeLayout

@AndroidEntryPoint
class ProfileTabbarFragment : Hilt_ProfileTabbarFragment() {

    @Inject
    lateinit var localPreferencesDataSource: LocalPreferencesDataSource

    /**
     * The same id is set on the layout and passed to replace, so the root fragment lands in this
     * container.
     */
    val contentViewId = View.generateViewId()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return object : AnkoComponent<ProfileTabbarFragment> {
            override fun createView(ui: AnkoContext<ProfileTabbarFragment>) = with(ui) {
                relativeLayout {
                    id = contentViewId
                }
            }
        }.createView(AnkoContext.create(inflater.context, this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If the host is not a MainActivity, profileModule is null and the container stays empty.
        val profileModule = (activity as? MainActivity)?.let {
            ProfileFlowManager(
                false,
                App.userRepository,
                it,
                DeleteAccountRequestImpl(),
                localPreferencesDataSource.pushNotificationToken)
        }

        if (profileModule != null) {
            // replace swaps out any fragment already in the container instead of adding a second
            // one on top.
            childFragmentManager.beginTransaction().replace(
                contentViewId,
                profileModule.rootFragment
            ).commit()
        }
    }
}
