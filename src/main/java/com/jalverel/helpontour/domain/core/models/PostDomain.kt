/*
 * Domain post; likesCount reads through to like, so the two cannot disagree.
 */
package com.jalverel.helpontour.domain.core.models

data class PostDomain(
    val id: Int,
    val authorUI: Author,
    val message: String,
    val date: String,
    val isExclusive: Boolean,
    val like: Like,
    val chat: ChatDomain?,
) {
    val likesCount: Int get() = like.likesCount
}
