/*
 * Declares the notification endpoints and maps a parsed notification to the domain model. Both
 * calls return the raw Response, so the caller can check the status and read the Link header
 * itself.
 */
package com.jalverel.helpontour.data.notification

import com.google.gson.annotations.SerializedName
import com.jalverel.helpontour.domain.notification.NotificationDomain
import java.text.DateFormat
import java.util.Date
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Url

/** Notifications come newest first, in pages linked with `Link: <...>; rel="next"`. */
interface NotificationApi {
    @GET("api/users/{userId}/notifications")
    suspend fun getNotifications(@Path("userId") userId: Int): Response<List<NotificationDTO>>

    @GET
    suspend fun getNotificationsPage(@Url url: String): Response<List<NotificationDTO>>
}

class NotificationDTO(
    @SerializedName("id") val id: Int,
    @SerializedName("title") val title: String,
    @SerializedName("text") val text: String?,
    @SerializedName("created_at") val createdAt: Date,
    @SerializedName("url") val url: String?,
)

/**
 * The date text uses the device's locale and time zone at the time of conversion, in medium date
 * and short time style.
 */
fun NotificationDTO.toDomain() = NotificationDomain(
    id = id,
    title = title,
    text = text,
    date = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(createdAt),
    url = url,
)
