package com.jalverel.helpontour.presentation.legacy.modules.Updates.viewModel

import android.net.Uri

import com.jalverel.helpontour.core.extensions.formatWithoutTime
import com.jalverel.helpontour.data.models.PostCommentUrlDTO
import com.jalverel.helpontour.data.models.PostDTO
import com.jalverel.helpontour.data.models.PostMediaDTO
import com.jalverel.helpontour.presentation.legacy.models.PostUIModel

private fun PostMediaDTO.toUIModel(): PostUIModel.Media =
    PostUIModel.Media().apply {
        imageUrl = this@toUIModel.imageUrl ?: ""
        videoUrl = this@toUIModel.videoUrl
        imageWidth = this@toUIModel.imageWidth ?: 100
        imageHeight = this@toUIModel.imageHeight ?: 100
    }

private fun PostDTO.toUIModel(): PostUIModel = PostUIModel().apply {
    id = this@toUIModel.id
    exclusive = this@toUIModel.isExclusive ?: false
    featured = this@toUIModel.isFeatured ?: false
    isLocked = this@toUIModel.isLocked ?: false
    lockedTextImage = this@toUIModel.lockedTextImage
    info = this@toUIModel.comment ?: ""
    authorName = this@toUIModel.authorDTO?.username ?: ""
    authorAvatarUrl = this@toUIModel.authorDTO?.avatarUrl
    authorBadgeUrl = this@toUIModel.authorDTO?.badgeIconUrlString?.let { Uri.parse(it) }
    commentsLink = this@toUIModel.chat?.messagesUrl
    authorPublicProfileUrl = this@toUIModel.authorDTO?.publicProfileUrl
    usernamesUrl = this@toUIModel.chat?.usernamesUrl
    livestream = this@toUIModel.isLivestream
    commentsCount = String.format("%,d", this@toUIModel.chat?.messagesCount ?: 0)
    if (this@toUIModel.chat != null) chat = PostUIModel.Chat(chatUsernameUrl = this@toUIModel.chat!!.usernamesUrl, chatMessageUrl = this@toUIModel.chat!!.messagesUrl)
    this@toUIModel.publishedAt?.let { date = it.formatWithoutTime() }
    val tmpMedia = ArrayList<PostUIModel.Media>()
    // A locked post with a preview image shows only that image instead of its media
    if (isLocked && this@toUIModel.lockedImageUrl?.isNotBlank() == true) {
        val mediaUIModel = PostUIModel.Media().apply {
            imageUrl = this@toUIModel.lockedImageUrl
            imageHeight = 100
            imageWidth = 100
        }
        tmpMedia.add(mediaUIModel)
    } else {
        this@toUIModel.media?.let {
            tmpMedia.addAll(it.map { it.toUIModel() })
        }
    }
    media = tmpMedia
    this.urlsInComment = this@toUIModel.urlsInComment?.mapNotNull { it.toUIModel() } ?: listOf()
}

private fun PostCommentUrlDTO.toUIModel(): PostUIModel.PostCommentUrl? =
    if (url != null && this.start != null && this.length != null)
        PostUIModel.PostCommentUrl(url, this.start, this.length)
    else
        null
