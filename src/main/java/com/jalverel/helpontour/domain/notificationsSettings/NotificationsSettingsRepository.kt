/*
 * Repository contract to read the notification settings and to patch them with a full
 * NotificationsSettings. Each call returns the resulting settings or an ApiError.
 */
package com.jalverel.helpontour.domain.notificationsSettings

import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.domain.core.DomainResponse

import kotlinx.coroutines.flow.Flow

interface NotificationsSettingsRepository {

    fun get(): Flow<DomainResponse<NotificationsSettings, ApiError>>

    fun patch(notificationsSettings: NotificationsSettings): Flow<DomainResponse<NotificationsSettings, ApiError>>
}
