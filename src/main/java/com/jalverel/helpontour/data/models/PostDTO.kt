/*
 * Parses a post with its media, the links found in its text, its chat and its like state.
 * PostRepositoryImpl maps it to PostDomain.
 */
package com.jalverel.helpontour.data.models

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * isLivestream is the only field with a default and reads false when the key is absent. The other
 * flags are nullable; isExclusive, for one, becomes false in PostRepositoryImpl.
 */
class PostDTO(
    @SerializedName("id") val id: Int,
    @SerializedName("comment") val comment: String?,
    @SerializedName("author") val authorDTO: AuthorDTO?,
    @SerializedName("published_at") val publishedAt: Date?,
    @SerializedName("exclusive") val isExclusive: Boolean?,
    @SerializedName("featured") val isFeatured: Boolean?,
    @SerializedName("locked") val isLocked: Boolean?,
    @SerializedName("livestream") val isLivestream: Boolean = false,
    @SerializedName("locked_image_url") val lockedImageUrl: String?,
    @SerializedName("locked_text_image") val lockedTextImage: ImageDTO?,
    @SerializedName("media") val media: List<PostMediaDTO>?,
    @SerializedName("urls_in_comment") val urlsInComment: List<PostCommentUrlDTO>?,
    @SerializedName("chat") val chat: ChatDTO?,
    @SerializedName("likes_count") val likesCount: Int?,
    @SerializedName("liked_by_me") val likedByMe: Boolean?,
    @SerializedName("like_url") val likeUrl: String?,
)

class PostMediaDTO(
    @SerializedName("image_url") val imageUrl: String?,
    @SerializedName("video_url") val videoUrl: String?,
    @SerializedName("image_width") val imageWidth: Int?,
    @SerializedName("image_height") val imageHeight: Int?,
)

class PostCommentUrlDTO(
    @SerializedName("url") val url: String?,
    @SerializedName("start") val start: Int?,
    @SerializedName("length") val length: Int?,
    @SerializedName("mentioned_username") val mentionedUsername: String? = null,
)

class ImageDTO(
    @SerializedName("url") val url: String?,
)
