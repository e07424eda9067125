/*
 * Contract for reading the notification settings. Unlike most use cases here, it is not suspend
 * and returns the flow directly.
 */
package com.jalverel.helpontour.domain.notificationsSettings

import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.domain.core.DomainResponse

import kotlinx.coroutines.flow.Flow

interface GetNotificationsSettingsUseCase {

    operator fun invoke(): Flow<DomainResponse<NotificationsSettings, ApiError>>
}
