/*
 * Contract for getting the notification center screen's title and styling.
 */
package com.jalverel.helpontour.domain.configuration.notificationCenter

interface GetNotificationCenterConfigUseCase {

    operator fun invoke(): NotificationCenterConfigUI
}
