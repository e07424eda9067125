/*
 * Menu entry model from configuration: a title, an action string, an optional URL and accessory
 * icon, and a required label style.
 */
package com.jalverel.helpontour.data.configuration.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class MenuItem(
    val title: String,
    val action: String,
    val url: String? = null,
    @SerialName("accessory-icon") val accessoryIcon: String? = null,
    val style: Style,
) {
    @Serializable
    class Style(
        val label: LabelParams,
        @SerialName("accessory-icon-color") val accessoryIconColor: String? = null,
    )
}
