/*
 * Reads and replaces a user's notification settings, each a key, title and enabled flag. Also
 * converts them both ways between the JSON shape and the domain model.
 */
package com.jalverel.helpontour.data.notificationsSettings

import com.google.gson.annotations.SerializedName
import com.jalverel.helpontour.domain.notificationsSettings.NotificationsSettings
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Path

interface NotificationsSettingsApi {
    /**
     * Both calls return the parsed body, so Retrofit throws HttpException for a non-2xx status
     * instead of returning it.
     */
    @GET("api/users/{userId}/notifications_settings")
    suspend fun get(@Path("userId") userId: Int): NotificationsSettingsDTO

    @PATCH("api/users/{userId}/notifications_settings")
    suspend fun patch(@Path("userId") userId: Int, @Body request: NotificationsSettingsDTO): NotificationsSettingsDTO
}

class NotificationsSettingsDTO(
    @SerializedName("settings") val settings: List<SettingDTO>,
) {
    class SettingDTO(
        @SerializedName("key") val key: String,
        @SerializedName("title") val title: String,
        @SerializedName("enabled") val enabled: Boolean,
    )
}

fun NotificationsSettingsDTO.toDomain() = NotificationsSettings(
    settings = settings.map { NotificationsSettings.Setting(key = it.key, title = it.title, enabled = it.enabled) }
)

/**
 * The PATCH body carries the whole list, titles included.
 */
fun NotificationsSettings.toApi() = NotificationsSettingsDTO(
    settings = settings.map { NotificationsSettingsDTO.SettingDTO(key = it.key, title = it.title, enabled = it.enabled) }
)
