/*
 * Contract for getting the notifications settings screen's title and styling.
 */
package com.jalverel.helpontour.domain.configuration.notificationsSettings

interface GetNotificationsSettingsConfigUseCase {

    operator fun invoke(): NotificationsSettingsConfigUI
}
