/*
 * Hosts the main screen: it inflates the layout, fills the tab bar from the stored app
 * configuration, binds it to the navigation host, and routes menu results, notifications and view
 * model events to screens, dialogs and other activities. The view model drives permission prompts,
 * unauthorized alerts and navigation through observed streams, while the activity forwards resume,
 * pause and sign-out to it. Helpers such as the permission manager, livestream repository, profile
 * updater and activity-result callback are owned here and exposed as public members.
 */
package com.jalverel.helpontour.presentation.features.main

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout

import androidx.activity.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController

import com.jalverel.helpontour.App
import com.jalverel.helpontour.R
import com.jalverel.helpontour.core.extensions.observe
import com.jalverel.helpontour.core.extensions.openPrivateProfile
import com.jalverel.helpontour.core.extensions.openUrlInExternalBrowser
import com.jalverel.helpontour.core.extensions.showScanner
import com.jalverel.helpontour.core.extensions.updateLivestreamTabbarBadge
import com.jalverel.helpontour.core.extensions.updateTabbar
import com.jalverel.helpontour.core.logging.EventsTracker
import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource
import com.jalverel.helpontour.data.legacy.UserRepositoryLegacy
import com.jalverel.helpontour.data.legacy.api.services.UpdateCurrentUserService
import com.jalverel.helpontour.databinding.ActivityMainBinding
import com.jalverel.helpontour.presentation.components.alerts.showUnauthorizedAlert
import com.jalverel.helpontour.presentation.features.devTools.ComponentsActivity
import com.jalverel.helpontour.presentation.features.main.notifications.NotificationCenterFragment
import com.jalverel.helpontour.presentation.legacy.components.modalDialog.FullscreenModalDialogFragment
import com.jalverel.helpontour.presentation.legacy.components.modalDialog.ModalDialogFragment
import com.jalverel.helpontour.presentation.legacy.misc.NotificationHandler
import com.jalverel.helpontour.presentation.legacy.modules.Browser.ModalWebBrowserFragment
import com.jalverel.helpontour.presentation.legacy.modules.Updates.MembershipWebStoreFlowManger
import com.jalverel.helpontour.presentation.legacy.modules.livestream.CurrentLivestreamRepository
import com.jalverel.helpontour.presentation.legacy.modules.menu.MenuBottomSheetFragment
import com.jalverel.helpontour.presentation.usecase.compress.ConvertToByteArrayUseCase
import com.jalverel.helpontour.presentation.usecase.permissions.AskForPermissionUseCase
import com.google.android.material.bottomnavigation.BottomNavigationView

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    companion object {
        /**
         * Interval handed to CurrentLivestreamRepository: 30_000 ms is 30 seconds.
         */
        private const val LIVESTREAM_REQUEST_INTERVAL = 30_000L
    }

    @Inject
    lateinit var askForPermissionUseCase: AskForPermissionUseCase

    @Inject
    lateinit var localPreferencesDataSource: LocalPreferencesDataSource

    @Inject
    lateinit var eventsTracker: EventsTracker

    @Inject
    lateinit var convertToByteArrayUseCase: ConvertToByteArrayUseCase

    private val viewModel: MainViewModel by viewModels()

    /**
     * Set in onCreate; the tab bar and scan container getters throw if read before that.
     */
    private lateinit var binding: ActivityMainBinding

    /**
     * The menu sheet currently open, kept so a new open or a menu result can dismiss it.
     */
    private var menu: MenuBottomSheetFragment? = null

    val bottomNavigationView: BottomNavigationView
        get() = binding.tabbar

    val scanButtonContainer: RelativeLayout
        get() = binding.scanButtonContainer

    /**
     * Created on first access, so the icon is read from configuration only then.
     */
    val centralButton by lazy { CentralButtonView(this) }

    /**
     * Read from App on each access instead of being injected.
     */
    val userRepository: UserRepositoryLegacy
        get() = App.userRepository

    val updateCurrentUserService: UpdateCurrentUserService
        get() = App.updateCurrentUserService

    /**
     * Built with the activity itself; permission results reach it from onRequestPermissionsResult.
     */
    val permissionManagerLegacy = PermissionManagerLegacy(this)

    /**
     * Lazy because the injected convertToByteArrayUseCase is not yet set when field initialisers
     * run, so building it then would hit the uninitialised lateinit.
     */
    val userProfileUpdater by lazy { UserProfileUpdater(this, convertToByteArrayUseCase) }

    /**
     * Created with the activity and stopped in onDestroy; its observer drives the livestream tab
     * badge.
     */
    val currentLivestreamRepository = CurrentLivestreamRepository(LIVESTREAM_REQUEST_INTERVAL)

    /**
     * One callback slot for onActivityResult: setting it replaces any earlier waiter, and calling
     * it does not clear it.
     */
    var waitForActivityResult: ((requestCode: Int, resultCode: Int, data: Intent?) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        updateTabbar(localPreferencesDataSource.appConfiguration)
        // With no NavHostFragment in the container the tab bar stays unbound.
        getNavController()?.let { bottomNavigationView.setupWithNavController(it) }

        // Bound to this activity's lifecycle, so results arrive only while it is at least started
        // and the listener is removed on destroy.
        supportFragmentManager.setFragmentResultListener(
            MenuBottomSheetFragment.fragmentResultRequestKey,
            this
        ) { _, bundle -> MenuBottomSheetFragment.getResult(bundle)?.let { onMenuResult(it) } }

        setObservers()
        // The badge is touched only when the tab bar has the updates destination, so
        // configurations without that tab skip it.
        currentLivestreamRepository.addObserver { _, _ ->
            if (bottomNavigationView.menu.findItem(R.id.updates_dest) != null) {
                updateLivestreamTabbarBadge(currentLivestreamRepository.livestream?.isOngoing == true)
            }
        }

        // Launch extras may carry a notification to open; onNewIntent does the same for an
        // activity already running.
        intent.extras?.let { handleNotification(it) }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        intent.extras?.let { handleNotification(it) }
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    override fun onPause() {
        viewModel.onPause()
        super.onPause()
    }

    override fun onDestroy() {
        currentLivestreamRepository.stop()
        super.onDestroy()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Called after super, so fragments see the result first; a null slot means nobody is
        // waiting.
        waitForActivityResult?.invoke(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the request code and grant results are forwarded; permission names are dropped.
        permissionManagerLegacy.onRequestPermissionsResult(requestCode, grantResults)
    }

    /**
     * Null when the container holds no NavHostFragment.
     */
    fun getNavController(): NavController? =
        (supportFragmentManager.findFragmentById(R.id.navigation_host_container) as? NavHostFragment)
            ?.navController

    fun setBottomNavigationViewVisible(visible: Boolean) {
        // GONE takes the tab bar out of layout, so content can use its space.
        binding.tabbarContainer.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun openMenu() {
        // Any open sheet is dismissed first, so menus do not stack.
        menu?.dismiss()
        menu = MenuBottomSheetFragment().also { it.show(supportFragmentManager, "menu") }
    }

    fun openBrowser(url: String, title: String = "") {
        val modal = ModalDialogFragment()
        val browser = ModalWebBrowserFragment()
        browser.setup(url, title)
        modal.setContentFragment(browser)
        // Closing from inside the browser dismisses the whole modal.
        browser.setOnClose { modal.dismiss() }
        // The tag includes the title, so browsers with different titles get distinct tags.
        modal.show(supportFragmentManager, "ModalWebBrowserFragment_$title")
    }

    fun onOpenLivechat() {
        // The chat page address is built from the licence id held in local preferences.
        openBrowser("https://secure.livechatinc.com/licence/${localPreferencesDataSource.livechatLicenseId}/v2/open_chat.cgi")
    }

    fun signOut() {
        viewModel.onSignOut()
    }

    private fun setObservers() {
        // Only the AskForPermission state is acted on; the prompt's answer goes back as granted or
        // denied.
        observe(viewModel.state) { state ->
            if (state is MainState.AskForPermission) {
                askForPermissionUseCase(this, state.permission) { granted ->
                    if (granted) viewModel.onPermissionGranted() else viewModel.onPermissionDenied()
                }
            }
        }
        observe(viewModel.error) { error ->
            if (error is MainError.Unauthorized) {
                showUnauthorizedAlert(
                    onSignUp = { viewModel.onSignupClick(error.afterSignAction) },
                    onDismiss = { viewModel.onCloseAlertClick() },
                )
            }
        }
        observe(viewModel.navigator) { navigation ->
            when (navigation) {
                MainNavigation.Notifications -> openNotifications()
                // Signup goes through App's state switcher rather than the nav graph.
                MainNavigation.Signup -> App.appStateSwitcher.switchToSignedOutState(this)
                MainNavigation.AR -> showScanner()
                MainNavigation.DevTools -> startActivity(Intent(this, ComponentsActivity::class.java))
                // the flow manager asks for the email verification first where it is required
                MainNavigation.Membership, MainNavigation.EmailVerification -> supportFragmentManager.findFragmentById(R.id.navigation_host_container)?.let {
                    // Nothing starts when the container holds no fragment.
                    MembershipWebStoreFlowManger(it, userRepository, localPreferencesDataSource).start()
                }
            }
        }
    }

    private fun onMenuResult(result: MenuBottomSheetFragment.MenuBottomSheetFragmentResult) {
        // The sheet is dismissed and forgotten before the result is handled, so a later openMenu
        // starts fresh.
        menu?.dismiss()
        menu = null
        // The profile opens with the stored push token, links open externally or in the in-app
        // browser, and other result types are ignored.
        when (result) {
            is MenuBottomSheetFragment.MenuBottomSheetFragmentResultOpenProfile ->
                openPrivateProfile(localPreferencesDataSource.pushNotificationToken)
            is MenuBottomSheetFragment.MenuBottomSheetFragmentResultOpenNotifications ->
                viewModel.onOpenNotifications()
            is MenuBottomSheetFragment.MenuBottomSheetFragmentResultOpenLink ->
                openUrlInExternalBrowser(result.url)
            is MenuBottomSheetFragment.MenuBottomSheetFragmentResultOpenLinkInAppBrowser ->
                openBrowser(result.url, result.title)
            is MenuBottomSheetFragment.MenuBottomSheetFragmentResultOpenAR -> viewModel.onARClick()
            is MenuBottomSheetFragment.MenuBottomSheetFragmentResultMembershipLinkClick ->
                viewModel.onMembershipClick()
            is MenuBottomSheetFragment.MenuBottomSheetFragmentResultDevToolsClick ->
                viewModel.onDevToolsClick()
            else -> {}
        }
    }

    private fun handleNotification(bundle: Bundle) {
        // Notifications are dropped while no nav controller is available.
        val navController = getNavController() ?: return
        NotificationHandler(this, navController).handleNotificationWithBundle(bundle, eventsTracker)
    }

    private fun openNotifications() {
        val dialog = FullscreenModalDialogFragment()
        // The notification center is shown full screen as a modal dialog, not as a navigation
        // destination.
        dialog.setContentFragment(NotificationCenterFragment())
        dialog.show(supportFragmentManager, "notification_center")
    }
}
