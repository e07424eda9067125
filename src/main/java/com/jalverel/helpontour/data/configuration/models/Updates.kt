/*
 * Declares the serializable updates configuration, mapping hyphenated JSON keys to properties;
 * view-comments-button-visible is the only required top-level key, and missing optional keys
 * decode as null.
 */
package com.jalverel.helpontour.data.configuration.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class Updates(
    val title: String? = null,
    @SerialName("title-image") val imageTitle: String? = null,
    @SerialName("view-comments-button-visible") val viewCommentsButtonVisible: Boolean,
    @SerialName("profile-button") val profileButton: ProfileButton? = null,
    @SerialName("menu-button") val menuButton: MenuButton? = null,
) {
    /**
     * Neither property has a default, so both keys must be present, though label may be null.
     */
    @Serializable
    class ProfileButton(
        val label: String?,
        val icon: String,
    )

    /**
     * Both keys are required.
     */
    @Serializable
    class MenuButton(
        val icon: String,
        @SerialName("icon-color") val iconColor: StateListColor,
    )
}
