/*
 * Retrofit endpoint for the achievements at users/me, with the Gson-mapped response type and its
 * conversion to the domain model.
 */
package com.jalverel.helpontour.data.achievements

import com.google.gson.annotations.SerializedName
import com.jalverel.helpontour.domain.achievement.Achievement
import retrofit2.http.GET

interface AchievementsApi {
    @GET("api/users/me/achievements")
    suspend fun getAchievements(): List<AchievementDTO>
}

class AchievementDTO(
    @SerializedName("id") val id: String,
    @SerializedName("image_url") val imageUrl: String,
    @SerializedName("locked") val locked: Boolean,
)

fun AchievementDTO.toDomain() = Achievement(id = id, imageUrl = imageUrl, locked = locked)
