/*
 * Compares the current push token and auth token against the ones stored after the last successful
 * post. It calls PostPushNotificationsTokenUseCase only when either one differs.
 */
package com.jalverel.helpontour.domain.pushNotifications

import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource

import javax.inject.Inject

class HandlePostPushNotificationsTokenUseCaseImpl @Inject constructor(
    private val localPreferencesDataSource: LocalPreferencesDataSource,
    private val fetchPushNotificationsToken: FetchPushNotificationsToken,
    private val postPushNotificationsTokenUseCase: PostPushNotificationsTokenUseCase,
) : HandlePostPushNotificationsTokenUseCase {

    // Posts the token again when it changed or when it was sent with another session
    override suspend operator fun invoke() {
        // Without a stored auth token, or when no push token is fetched, nothing is posted.
        val authToken = localPreferencesDataSource.token ?: return
        val pushToken = fetchPushNotificationsToken() ?: return

        // Example: the stored values are push token A and session X. The current values are A and
        // session Y, so the second check differs and A is posted again.
        if (
            pushToken != localPreferencesDataSource.pushNotificationToken
            || authToken != localPreferencesDataSource.lastHeaderForPushNotificationsToken
        ) {
            postPushNotificationsTokenUseCase(pushToken)
        }
    }
}
