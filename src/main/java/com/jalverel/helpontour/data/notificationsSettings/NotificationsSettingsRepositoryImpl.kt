package com.jalverel.helpontour.data.notificationsSettings

import com.jalverel.helpontour.core.extensions.toApiError
import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource
import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.domain.core.DomainResponse
import com.jalverel.helpontour.domain.notificationsSettings.NotificationsSettings
import com.jalverel.helpontour.domain.notificationsSettings.NotificationsSettingsRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class NotificationsSettingsRepositoryImpl @Inject constructor(
    private val notificationsSettingsApi: NotificationsSettingsApi,
    private val localPreferencesDataSource: LocalPreferencesDataSource,
) : NotificationsSettingsRepository {

    /**
     * Read again on each access; with no stored user the !! throws, but since it is read inside
     * the flow blocks, catch turns that into an Error emission.
     */
    private val userId: Int
        get() = localPreferencesDataSource.getUser()!!.id

    override fun get(): Flow<DomainResponse<NotificationsSettings, ApiError>> {
        return flow<DomainResponse<NotificationsSettings, ApiError>> {
            val response = notificationsSettingsApi.get(userId).toDomain()

            emit(DomainResponse.Success(response))
        }.catch { e -> emit(DomainResponse.Error(e.toApiError())) }
    }

    override fun patch(notificationsSettings: NotificationsSettings): Flow<DomainResponse<NotificationsSettings, ApiError>> {
        return flow<DomainResponse<NotificationsSettings, ApiError>> {
            val request = notificationsSettings.toApi()
            // The emitted settings come from the server's patch response, not from the argument
            // passed in.
            val response = notificationsSettingsApi.patch(userId, request).toDomain()

            emit(DomainResponse.Success(response))
        }.catch { e -> emit(DomainResponse.Error(e.toApiError())) }
    }
}
