/*
 * Asks UserRepository to remove a user's push token. It does nothing without a user id or a
 * non-blank token, and it swallows any exception the repository throws.
 */
package com.jalverel.helpontour.domain.pushNotifications

import com.jalverel.helpontour.domain.user.UserRepository

import javax.inject.Inject

class DeletePushNotificationsTokenUseCaseImpl @Inject constructor(
    private val userRepository: UserRepository,
) : DeletePushNotificationsTokenUseCase {

    override suspend operator fun invoke(userId: Int?, pushToken: String?, authToken: String?) {
        // A blank token such as spaces returns here just like null. authToken may still be null
        // and is passed on as it is.
        if (userId == null || pushToken.isNullOrBlank()) return

        try {
            userRepository.deletePushNotificationsToken(userId, pushToken, authToken)
        } catch (e: Exception) {
            // Signing out goes on even when the token can't be removed
        }
    }
}
