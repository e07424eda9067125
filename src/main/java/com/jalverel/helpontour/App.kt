/*
 * Builds the app-wide legacy objects at process start and exposes them through the companion
 * object, so code outside the injection graph can reach the user repository, credentials store,
 * current-user update service and state switcher. onCreate wires all of them from one shared
 * preferences data source before calling super.onCreate(), which is where Hilt fills
 * featureFlagsProvider and eventsTracker, so those two fields cannot be used before that call.
 */
package com.jalverel.helpontour

import android.annotation.SuppressLint
import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import com.jalverel.helpontour.core.featureFlags.FeatureFlagsProvider
import com.jalverel.helpontour.core.logging.EventsTracker
import com.jalverel.helpontour.data.legacy.CredentialsStore
import com.jalverel.helpontour.data.legacy.SharedLocalPreferencesDataSource
import com.jalverel.helpontour.data.legacy.UserRepositoryLegacy
import com.jalverel.helpontour.data.legacy.api.Requests.UserMeRequest
import com.jalverel.helpontour.data.legacy.api.services.UpdateCurrentUserService
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject

@HiltAndroidApp
class App : Hilt_App() {

    @Inject
    lateinit var featureFlagsProvider: FeatureFlagsProvider

    @Inject
    lateinit var eventsTracker: EventsTracker

    override fun onCreate() {
        context = applicationContext
        val preferences = SharedLocalPreferencesDataSource(this)
        userRepository = UserRepositoryLegacy(preferences)
        credentialsStore = CredentialsStore(preferences)
        updateCurrentUserService = UpdateCurrentUserService(UserMeRequest(), preferences)
        appStateSwitcher = AppStateSwitcher(credentialsStore, userRepository)
        super.onCreate()
    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        lateinit var context: Context
            private set
        lateinit var userRepository: UserRepositoryLegacy
            private set
        lateinit var credentialsStore: CredentialsStore
            private set
        lateinit var updateCurrentUserService: UpdateCurrentUserService
            private set
        lateinit var appStateSwitcher: AppStateSwitcher
            private set
        /**
         * Created on first use from context, so reading analytics before onCreate has set context
         * throws UninitializedPropertyAccessException.
         */
        val analytics: FirebaseAnalytics by lazy { FirebaseAnalytics.getInstance(context) }
    }
}
