/*
 * Posts a push token for the stored user. On success it saves that token together with the auth
 * token in use, and HandlePostPushNotificationsTokenUseCaseImpl later compares against both.
 */
package com.jalverel.helpontour.domain.pushNotifications

import com.jalverel.helpontour.core.coroutines.DispatcherProvider
import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource
import com.jalverel.helpontour.domain.core.CompleteResponse
import com.jalverel.helpontour.domain.user.UserRepository

import kotlinx.coroutines.flow.flowOn

class PostPushNotificationsTokenUseCase(
    private val userRepository: UserRepository,
    private val localPreferencesDataSource: LocalPreferencesDataSource,
    private val dispatcherProvider: DispatcherProvider,
) {

    // Sends the token for the signed-in user and remembers which token and session it was sent with
    suspend operator fun invoke(pushToken: String) {
        // Both a stored auth token and a stored user are needed; if either is missing, the call
        // returns without a request.
        val authToken = localPreferencesDataSource.token ?: return
        val userId = localPreferencesDataSource.getUser()?.id ?: return

        userRepository.postPushNotificationsToken(userId, pushToken)
            .flowOn(dispatcherProvider.io)
            .collect { response ->
                if (response == CompleteResponse.Success) {
                    localPreferencesDataSource.pushNotificationToken = pushToken
                    localPreferencesDataSource.lastHeaderForPushNotificationsToken = authToken
                }
            }
    }
}
