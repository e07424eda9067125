/*
 * Contract for removing a push token; every argument may be null.
 */
package com.jalverel.helpontour.domain.pushNotifications

interface DeletePushNotificationsTokenUseCase {

    suspend operator fun invoke(userId: Int?, pushToken: String?, authToken: String?)
}
