/*
 * Likes or unlikes at any URL the caller gives, and maps the answer to the domain Like.
 */
package com.jalverel.helpontour.data.like

import com.google.gson.annotations.SerializedName
import com.jalverel.helpontour.domain.core.models.Like
import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.Url

/** Likes live at the `like_url` the API gives with each post and comment. */
interface LikeApi {
    @POST
    suspend fun like(@Url url: String): LikeDTO

    @DELETE
    suspend fun unlike(@Url url: String): LikeDTO
}

class LikeDTO(
    @SerializedName("likes_count") val likesCount: Int,
    @SerializedName("liked_by_me") val likedByMe: Boolean,
    @SerializedName("url") val url: String?,
)

/**
 * When the answer has no url, the one used for the request takes its place, so the Like always has
 * a URL.
 */
fun LikeDTO.toDomain(fallbackUrl: String) = Like(likesCount = likesCount, likedByMe = likedByMe, url = url ?: fallbackUrl)
