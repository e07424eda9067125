/*
 * Loads notifications for the signed-in user by reading the stored user's id and passing it to
 * NotificationRepository.getNotifications.
 */
package com.jalverel.helpontour.domain.notification

import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource
import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.domain.core.CompleteResponse

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

class GetNotificationsUseCaseImpl @Inject constructor(
    private val notificationRepository: NotificationRepository,
    private val localPreferencesDataSource: LocalPreferencesDataSource,
) : GetNotificationsUseCase {

    override suspend operator fun invoke(): Flow<CompleteResponse<ApiError>> {
        // With no stored user, the caller gets an empty flow, so no request is made and neither
        // completion nor an error is ever emitted.
        val userId = localPreferencesDataSource.getUser()?.id ?: return emptyFlow()
        return notificationRepository.getNotifications(userId)
    }
}
