/*
 * Delegates to NotificationRepository.getMoreNotifications. The returned flow carries no
 * notification data; the list itself is exposed separately by the repository's notifications
 * StateFlow.
 */
package com.jalverel.helpontour.domain.notification

import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.domain.core.CompleteResponse

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class GetMoreNotificationsUseCaseImpl @Inject constructor(
    private val notificationRepository: NotificationRepository,
) : GetMoreNotificationsUseCase {

    override suspend operator fun invoke(): Flow<CompleteResponse<ApiError>> {
        return notificationRepository.getMoreNotifications()
    }
}
