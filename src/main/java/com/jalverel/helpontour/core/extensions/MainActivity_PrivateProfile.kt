/*
 * Shows the private profile in a fullscreen modal dialog. A ProfileFlowManager builds the flow,
 * its root fragment becomes the dialog's content, and closing the flow dismisses the dialog.
 */
package com.jalverel.helpontour.core.extensions

import com.jalverel.helpontour.data.legacy.api.Requests.DeleteAccountRequestImpl
import com.jalverel.helpontour.presentation.features.main.MainActivity
import com.jalverel.helpontour.presentation.legacy.components.modalDialog.FullscreenModalDialogFragment
import com.jalverel.helpontour.presentation.legacy.modules.Profile.ProfileFlowManager

fun MainActivity.openPrivateProfile(pushToken: String?) {
    val profileFlowManager = ProfileFlowManager(
        displayCloseButton = true,
        userRepository = userRepository,
        mainActivity = this,
        deleteAccountRequest = DeleteAccountRequestImpl(),
        pushToken = pushToken
    )

    val modalDialog = FullscreenModalDialogFragment().apply {
        setContentFragment(profileFlowManager.rootFragment)
    }
    // This is assigned only after modalDialog exists, because the callback needs a reference to
    // it.
    profileFlowManager.onClose = { modalDialog.dismiss() }

    modalDialog.show(supportFragmentManager, "profile_modal")
}
