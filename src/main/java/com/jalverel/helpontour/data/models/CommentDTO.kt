/*
 * Parses a comment from JSON and turns it into the presentation Comment. Comments that lack an
 * author or a creation date are dropped, and every other missing field gets a default.
 */
package com.jalverel.helpontour.data.models

import android.text.format.DateUtils
import com.google.gson.annotations.SerializedName
import com.jalverel.helpontour.domain.core.models.Like
import com.jalverel.helpontour.domain.core.models.toDomain
import com.jalverel.helpontour.presentation.legacy.models.Comment
import java.util.Date

class CommentDTO(
    @SerializedName("id") val id: Int,
    @SerializedName("author") val authorDTO: AuthorDTO?,
    @SerializedName("body") val body: String?,
    @SerializedName("created_at") val createdAt: Date?,
    @SerializedName("likes_count") val likesCount: Int?,
    @SerializedName("liked_by_me") val likedByMe: Boolean?,
    @SerializedName("like_url") val likeUrl: String?,
    @SerializedName("urls") val urls: List<PostCommentUrlDTO>?,
)

/**
 * Returns null instead of throwing, so a list can be converted with mapNotNull. dateText is
 * computed once here, relative to the current time, so it keeps the wording it had at conversion.
 */
fun CommentDTO.toDomain(): Comment? {
    val author = authorDTO ?: return null
    val date = createdAt ?: return null
    /**
     * A link survives only when url, start and length are all present, and a mentionedUsername
     * turns it into a mention. For example, url "u", start 0, length 4 and no username give a
     * plain link with isMention false and mentionedUserLink null.
     */
    return Comment(
        id = id,
        author = author.toDomain(),
        date = date,
        dateText = DateUtils.getRelativeTimeSpanString(date.time).toString(),
        body = body.orEmpty(),
        like = Like(likesCount = likesCount ?: 0, likedByMe = likedByMe ?: false, url = likeUrl),
        links = urls.orEmpty().mapNotNull { link ->
            Comment.CommentUrl(
                url = link.url ?: return@mapNotNull null,
                start = link.start ?: return@mapNotNull null,
                length = link.length ?: return@mapNotNull null,
                isMention = link.mentionedUsername != null,
                mentionedUsername = link.mentionedUsername,
                mentionedUserLink = link.url.takeIf { link.mentionedUsername != null },
            )
        },
    )
}
