/*
 * Home-screen background from configuration. type selects how resource is used, and isImage and
 * isVideo are both false for any other type.
 */
package com.jalverel.helpontour.data.configuration.models

import kotlinx.serialization.Serializable

@Serializable
class Home(val background: Background) {
    @Serializable
    class Background(
        val type: String,
        val resource: String,
    ) {
        val isImage: Boolean get() = type == "image"
        val isVideo: Boolean get() = type == "video"
    }
}
