/*
 * Parses users in three shapes: the full account, the shorter author embedded in posts and
 * comments, and a session that pairs a token and refresh token with its user.
 */
package com.jalverel.helpontour.data.models

import com.google.gson.annotations.SerializedName

/**
 * email is the only var, so it alone can be reassigned after parsing.
 */
class UserDTO(
    @SerializedName("id") val id: Int,
    @SerializedName("username") val username: String?,
    @SerializedName("email") var email: String?,
    @SerializedName("subscriber") val subscriber: Boolean?,
    @SerializedName("email_verified") val isEmailVerified: Boolean?,
    @SerializedName("country") val country: String?,
    @SerializedName("postal_code") val postalCode: String?,
    @SerializedName("avatar_url") val avatarUrl: String?,
    @SerializedName("profile_html_url") val profileHtmlUrl: String?,
    @SerializedName("public_profile_url") val publicProfileUrl: String?,
)

/**
 * PostDTO and CommentDTO embed this, and their converters reject a post or comment without one.
 */
class AuthorDTO(
    @SerializedName("id") val id: Int,
    @SerializedName("username") val username: String?,
    @SerializedName("avatar_url") val avatarUrl: String?,
    @SerializedName("badge_icon_url") val badgeIconUrlString: String?,
    @SerializedName("public_profile_url") val publicProfileUrl: String?,
)

class SessionDTO(
    @SerializedName("token") val token: String,
    @SerializedName("refresh_token") val refreshToken: String,
    @SerializedName("user") val user: UserDTO,
)
