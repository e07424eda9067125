/*
 * Contract for a suspend call that takes no input and returns nothing.
 */
package com.jalverel.helpontour.domain.pushNotifications

interface HandlePostPushNotificationsTokenUseCase {

    suspend operator fun invoke()
}
