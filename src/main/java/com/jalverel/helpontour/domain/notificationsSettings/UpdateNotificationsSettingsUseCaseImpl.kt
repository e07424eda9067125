/*
 * Passes the whole settings object, not just a changed entry, to
 * NotificationsSettingsRepository.patch and returns that flow unchanged, without suspending.
 */
package com.jalverel.helpontour.domain.notificationsSettings

import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.domain.core.DomainResponse

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class UpdateNotificationsSettingsUseCaseImpl @Inject constructor(
    private val notificationsSettingsRepository: NotificationsSettingsRepository,
) : UpdateNotificationsSettingsUseCase {

    override operator fun invoke(
        notificationsSettings: NotificationsSettings,
    ): Flow<DomainResponse<NotificationsSettings, ApiError>> {
        return notificationsSettingsRepository.patch(notificationsSettings)
    }
}
