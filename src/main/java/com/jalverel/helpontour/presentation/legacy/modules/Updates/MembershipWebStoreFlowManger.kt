/*
 * Opens the membership join page in a modal web browser dialog, sending the user through email
 * verification first when preferences require it. start() is the entry point and picks one of the
 * two flows. The verification flow hosts EmailVerificationFragment in a navigation fragment inside
 * its own modal dialog, and on finish chains into the web store. Both dialogs are shown through
 * the host fragment's fragment manager, so nothing appears if the host has none.
 */
package com.jalverel.helpontour.presentation.legacy.modules.Updates

import androidx.fragment.app.Fragment
import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource
import com.jalverel.helpontour.data.legacy.UserRepositoryLegacy
import com.jalverel.helpontour.presentation.features.main.MainActivity
import com.jalverel.helpontour.presentation.legacy.components.modalDialog.ModalDialogFragment
import com.jalverel.helpontour.presentation.legacy.modules.Browser.ModalWebBrowserFragment
import com.jalverel.helpontour.presentation.legacy.modules.navigation.ToolbarNavigation
import com.jalverel.helpontour.presentation.legacy.modules.verification.EmailVerificationFragment

class MembershipWebStoreFlowManger(
    private val hostFragment: Fragment,
    private val userRepository: UserRepositoryLegacy,
    private val localPreferencesDataSource: LocalPreferencesDataSource,
) {

    private var backDestinationId: Int? = null

    private val mainActivity: MainActivity?
        get() = hostFragment.activity as? MainActivity

    fun start() {
        val navController = mainActivity?.getNavController()
        backDestinationId = navController?.currentDestination?.id

        // A missing user counts as unverified. For example, with the flag on and getUser() null,
        // the comparison is null != true, so verification is shown.
        if (localPreferencesDataSource.requireEmailVerificationBeforeSubscribing && userRepository.getUser()?.isEmailVerified != true) {
            showEmailVerification()
        } else {
            showWebStore()
        }
    }

    private fun showWebStore() {
        val dialog = ModalDialogFragment()
        val browser = ModalWebBrowserFragment()
        browser.setup(localPreferencesDataSource.joinUrl, "")
        dialog.setContentFragment(browser)

        // On close, refreshes the current user through MainActivity, if that is the host activity,
        // and then dismisses the dialog.
        browser.setOnClose {
            mainActivity?.updateCurrentUserService?.update()
            dialog.dismiss()
        }

        hostFragment.fragmentManager?.beginTransaction()?.apply {
            dialog.show(this, "ModalWebBrowserFragment_")
        }
    }

    private fun showEmailVerification() {
        val dialog = ModalDialogFragment()
        val fragment = ToolbarNavigation.NavigationFragment()
        dialog.setContentFragment(fragment)

        hostFragment.fragmentManager?.beginTransaction()?.apply {
            dialog.show(this, "NavigationFragment")

            fragment.pushRootFragment(EmailVerificationFragment.create(true, false).apply {
                setOnClose {
                    dialog.dismiss()
                }
                // On finish, opens the web store in a new dialog, then closes the verification
                // dialog.
                setOnFinish {
                    showWebStore()
                    dialog.dismiss()
                }
            })
        }
    }
}
