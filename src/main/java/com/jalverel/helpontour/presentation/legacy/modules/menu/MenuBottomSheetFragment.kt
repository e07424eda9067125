/*
 * Shows a bottom-sheet menu whose view is built with Anko and reports each menu tap to the host as
 * a fragment result. Every tap handler wraps a Serializable result object in a Bundle under one
 * private key and publishes it under the public request key, and listeners read it back with
 * getResult. From onCreate to onDestroy the fragment observes the legacy user repository, and user
 * set, update or clear notifications refresh the membership state in the view.
 */
package com.jalverel.helpontour.presentation.legacy.modules.menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewManager
import androidx.fragment.app.setFragmentResult
import com.jalverel.helpontour.App
import com.jalverel.helpontour.R
import com.jalverel.helpontour.data.legacy.UserRepositoryLegacy
import com.jalverel.helpontour.domain.buildconfig.Is237GlobalApp
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import java.util.Observable
import java.util.Observer
import javax.inject.Inject
import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.internals.AnkoInternals

@AndroidEntryPoint
class MenuBottomSheetFragment : Hilt_MenuBottomSheetFragment(), Observer {

    // Constants

    companion object {
        /**
         * Hosts register their result listener under this key, and every menu action is delivered
         * with it.
         */
        const val fragmentResultRequestKey = "MenuBottomSheetFragmentResultRequestKey"
        private const val fragmentResultBundleKey = "MenuBottomSheetFragmentResultBundleKey"
        /**
         * Returns null when the bundle holds nothing under the bundle key or the value is not a
         * menu result, so callers must handle null.
         */
        fun getResult(bundle: Bundle) = bundle.getSerializable(fragmentResultBundleKey) as? MenuBottomSheetFragmentResult
    }

    // Fields

    @Inject
    lateinit var is237GlobalApp: Is237GlobalApp

    /**
     * Read from the App singleton on every access rather than injected.
     */
    private val userRepository: UserRepositoryLegacy get() = App.userRepository

    /**
     * Null until onCreateView runs, so repository notifications that arrive before then reach no
     * view.
     */
    private var fragmentView: MenuBottomSheetFragmentView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and removed in onDestroy, so the observer stays active while no view
        // exists.
        userRepository.addObserver(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        userRepository.deleteObserver(this)
    }

    // Fragment Lifecycle

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return object : AnkoComponent<MenuBottomSheetFragment> {
            override fun createView(ui: AnkoContext<MenuBottomSheetFragment>): MenuBottomSheetFragmentView {
                val manager: ViewManager = ui
                val context = AnkoInternals.wrapContextIfNeeded(AnkoInternals.getContext(manager), 0)
                // A missing user counts as not subscribed when the menu is first built.
                val view = MenuBottomSheetFragmentView(
                    context,
                    userRepository.user?.subscriber ?: false,
                    is237GlobalApp()
                )
                AnkoInternals.addView(manager, view)
                return view
            }
        }.createView(AnkoContext.create(inflater.context, this, false)).apply {
            // Kept so later repository notifications can update the membership state.
            fragmentView = this
            setOnOpenProfile {
                setFragmentResult(MenuBottomSheetFragmentResultOpenProfile())
            }
            setOnOpenNotifications {
                setFragmentResult(MenuBottomSheetFragmentResultOpenNotifications())
            }
            // Each handler maps one menu action to its own result class, and the URL and title are
            // passed on unchanged.
            setOnOpenLink { url -> setFragmentResult(MenuBottomSheetFragmentResultOpenLink(url)) }
            setOnOpenLinkInAppBrowser { url, title ->
                setFragmentResult(MenuBottomSheetFragmentResultOpenLinkInAppBrowser(url, title))
            }
            setOnOpenAR {
                setFragmentResult(MenuBottomSheetFragmentResultOpenAR())
            }
            setOnCloseMenu {
                setFragmentResult(MenuBottomSheetFragmentResultCloseMenu())
            }

            setOnMembershipLinkClick {
                setFragmentResult(MenuBottomSheetFragmentResultMembershipLinkClick())
            }

            // Admin menu clicks are reported as the DevTools result.
            setOnAdminMenuClick {
                setFragmentResult(MenuBottomSheetFragmentResultDevToolsClick())
            }
        }
    }

    // Update Menu Items

    private fun updateMenuItems() {
        // Applies the same missing-user-means-false rule as the initial view.
        val isSubscribed = userRepository.user?.subscriber ?: false
        fragmentView?.updateMembershipState(isSubscribed)
    }

    // Set Fragment Result

    private fun setFragmentResult(result: MenuBottomSheetFragmentResult) {
        // A new bundle is built for each result, and the result object is stored as Serializable,
        // so any fields it holds must be serializable too.
        val bundle = Bundle()
        bundle.putSerializable(fragmentResultBundleKey, result)
        setFragmentResult(fragmentResultRequestKey, bundle)
    }

    // Observer

    override fun update(o: Observable?, arg: Any?) {

        // All three user notifications trigger the same refresh, and any other argument is
        // ignored.
        when (arg) {
            is UserRepositoryLegacy.DidUpdateNotification -> updateMenuItems()
            is UserRepositoryLegacy.DidSetNotification -> updateMenuItems()
            is UserRepositoryLegacy.WillClearNotification -> updateMenuItems()
        }
    }

    // Theme

    override fun getTheme() = R.style.MenuBottomSheetFragmentTheme

    // Fragment Result

    abstract class MenuBottomSheetFragmentResult : Serializable

    /**
     * Result classes without fields only mark which action happened, so listeners tell them apart
     * by type.
     */
    class MenuBottomSheetFragmentResultOpenProfile : MenuBottomSheetFragmentResult()

    class MenuBottomSheetFragmentResultOpenNotifications : MenuBottomSheetFragmentResult()

    class MenuBottomSheetFragmentResultOpenLink(val url: String) : MenuBottomSheetFragmentResult()

    class MenuBottomSheetFragmentResultOpenLinkInAppBrowser(val url: String, val title: String) : MenuBottomSheetFragmentResult()

    class MenuBottomSheetFragmentResultOpenAR : MenuBottomSheetFragmentResult()

    class MenuBottomSheetFragmentResultCloseMenu : MenuBottomSheetFragmentResult()

    class MenuBottomSheetFragmentResultMembershipLinkClick : MenuBottomSheetFragmentResult()

    class MenuBottomSheetFragmentResultDevToolsClick : MenuBottomSheetFragmentResult()

}
