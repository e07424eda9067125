/*
 * Optional URLs of a chat's comments and of its mentionable usernames.
 */
package com.jalverel.helpontour.domain.core.models

data class ChatDomain(
    val commentsUrl: String?,
    val usernamesUrl: String?,
)
