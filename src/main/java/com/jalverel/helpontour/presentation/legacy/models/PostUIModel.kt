/*
 * Mutable display model for a post, filled by assigning properties after construction; each starts
 * empty or default, and nested classes hold media items, chat links and link spans.
 */
package com.jalverel.helpontour.presentation.legacy.models

import android.net.Uri
import com.jalverel.helpontour.data.models.ImageDTO

class PostUIModel {

    var id: Int = 0
    var date: String = ""
    var info: String = ""
    var media: List<Media> = emptyList()
    var authorName: String = ""
    var authorAvatarUrl: String? = null
    var isLiked: Boolean = false
    var isLocked: Boolean = false
    var isExclusive: Boolean = false
    var isLivestream: Boolean = false
    var isFeatured: Boolean = false
    var authorBadgeUrl: Uri? = null
    var lockedTextImage: ImageDTO? = null
    var authorPublicProfileUrl: String? = null
    var urlsInComment: List<PostCommentUrl> = emptyList()
    var likesCount: String? = null
    var commentsCount: String? = null
    var commentsLink: String? = null
    var usernamesUrl: String? = null
    var chat: Chat? = null

    class Media {
        var imageUrl: String = ""
        var videoUrl: String? = null
        var imageWidth: Int = 0
        var imageHeight: Int = 0
        /**
         * A media item counts as video only when videoUrl has non-whitespace text, so a null,
         * empty or blank value means an image-only item.
         */
        val isVideoPost get() = !videoUrl.isNullOrBlank()
    }

    class Chat(
        var commentsLink: String?,
        var usernamesLink: String?
    )

    /**
     * Span set by start and length, without mention data; only length can change after creation.
     */
    class PostCommentUrl(val url: String,
                         val start: Int,
                         var length: Int)
}
