/*
 * Contract for saving a changed NotificationsSettings and getting back, as a flow, the settings
 * the repository returns.
 */
package com.jalverel.helpontour.domain.notificationsSettings

import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.domain.core.DomainResponse

import kotlinx.coroutines.flow.Flow

interface UpdateNotificationsSettingsUseCase {

    operator fun invoke(
        notificationsSettings: NotificationsSettings,
    ): Flow<DomainResponse<NotificationsSettings, ApiError>>
}
