/*
 * Maps network DTOs to domain models. A missing author username becomes an empty name, and a
 * chat's messages URL becomes its comments URL.
 */
package com.jalverel.helpontour.domain.core.models

import com.jalverel.helpontour.data.models.AuthorDTO
import com.jalverel.helpontour.data.models.ChatDTO

fun AuthorDTO.toDomain(): Author = Author(
    id = id,
    name = username ?: "",
    avatarUrl = avatarUrl,
    badgeUrl = badgeIconUrlString,
    authorUrl = publicProfileUrl,
)

fun ChatDTO.toDomain(): ChatDomain = ChatDomain(
    commentsUrl = messagesUrl,
    usernamesUrl = usernamesUrl,
)
