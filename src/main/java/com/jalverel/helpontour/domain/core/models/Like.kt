/*
 * Like state of an item: count, whether it is liked by me, and an optional URL.
 */
package com.jalverel.helpontour.domain.core.models

data class Like(
    val likesCount: Int,
    val likedByMe: Boolean,
    val url: String?,
)
