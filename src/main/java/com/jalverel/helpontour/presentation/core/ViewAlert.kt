/*
 * Alerts a view model asks its screen to show. A Message carries its texts and the action to send
 * on confirm, and NeedsAuthentication fills them with the sign-up prompt strings, the same ones
 * the Context-based unauthorized alert uses.
 */
package com.jalverel.helpontour.presentation.core

import com.jalverel.helpontour.R
import com.jalverel.helpontour.core.ResourcesProvider

sealed class ViewAlert {

    sealed class Message(
        val title: String?,
        val message: String,
        val confirmText: String,
        val confirmAction: ViewAction?,
        val dismissText: String?,
    ) : ViewAlert() {

        class NeedsAuthentication(resourcesProvider: ResourcesProvider, signupAction: ViewAction) : Message(
            title = resourcesProvider.getString(R.string.unauthorized_alert_title),
            message = resourcesProvider.getString(R.string.unauthorized_alert_message),
            confirmText = resourcesProvider.getString(R.string.unauthorized_alert_sign_up),
            confirmAction = signupAction,
            dismissText = resourcesProvider.getString(android.R.string.cancel),
        )
    }
}
