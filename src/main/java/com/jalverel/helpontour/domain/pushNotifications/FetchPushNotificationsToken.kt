/*
 * Functional interface, implementable by a lambda, that suspends and returns a push token or null.
 */
package com.jalverel.helpontour.domain.pushNotifications

fun interface FetchPushNotificationsToken {

    suspend operator fun invoke(): String?
}
