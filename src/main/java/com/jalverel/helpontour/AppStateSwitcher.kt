/*
 * Sign-out happens in two steps: the stored credentials and the repository's user are cleared
 * first, then the given activity opens the sign-in screen in a new, cleared task and finishes
 * itself.
 */
package com.jalverel.helpontour

import android.app.Activity
import android.content.Intent
import com.jalverel.helpontour.data.legacy.CredentialsStore
import com.jalverel.helpontour.data.legacy.UserRepositoryLegacy
import com.jalverel.helpontour.presentation.features.signup.LoginActivity

// Drops the session and restarts the app on the sign-in screen.
class AppStateSwitcher(
    private val credentialsStore: CredentialsStore,
    private val userRepository: UserRepositoryLegacy,
) {
    fun switchToSignedOutState(activity: Activity?) {
        credentialsStore.reset()
        userRepository.setUser(null)
        // With a null activity, the stored state is still cleared and only the navigation is
        // skipped.
        activity ?: return
        activity.startActivity(
            Intent(activity, LoginActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
        activity.finish()
    }
}
