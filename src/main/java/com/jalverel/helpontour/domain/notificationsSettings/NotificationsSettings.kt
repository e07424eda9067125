/*
 * The full list of notification settings, each one a key with a display title and an enabled flag.
 */
package com.jalverel.helpontour.domain.notificationsSettings

data class NotificationsSettings(
    val settings: List<Setting>,
) {
    data class Setting(
        val key: String,
        val title: String,
        val enabled: Boolean,
    )
}
