/*
 * Returns NotificationsSettingsRepository.get unchanged. Because invoke is not suspend, it can be
 * called outside a coroutine, and the caller does the collecting.
 */
package com.jalverel.helpontour.domain.notificationsSettings

import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.domain.core.DomainResponse

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class GetNotificationsSettingsUseCaseImpl @Inject constructor(
    private val notificationsSettingsRepository: NotificationsSettingsRepository,
) : GetNotificationsSettingsUseCase {

    override operator fun invoke(): Flow<DomainResponse<NotificationsSettings, ApiError>> {
        return notificationsSettingsRepository.get()
    }
}
