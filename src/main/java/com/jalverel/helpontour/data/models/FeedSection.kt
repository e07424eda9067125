/*
 * Describes one feed section: its title, the URL its posts load from, and whether posting there is
 * allowed.
 */
package com.jalverel.helpontour.data.models

import com.google.gson.annotations.SerializedName

data class FeedSection(
    @SerializedName("id") val id: Int,
    @SerializedName("title") val title: String,
    @SerializedName("posts_url") val postsUrl: String,
    @SerializedName("can_post") val canPost: Boolean,
)
