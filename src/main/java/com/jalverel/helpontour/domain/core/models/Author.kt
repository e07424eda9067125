/*
 * Domain author: id and display name, plus optional avatar, badge and profile URLs.
 */
package com.jalverel.helpontour.domain.core.models

data class Author(
    val id: Int,
    val name: String,
    val avatarUrl: String?,
    val badgeUrl: String?,
    val authorUrl: String?,
)
