/*
 * Contract that exposes the notifications list as a StateFlow of a nullable list.
 */
package com.jalverel.helpontour.domain.notification

import kotlinx.coroutines.flow.StateFlow

interface GetNotificationsStateFlowUseCase {

    operator fun invoke(): StateFlow<List<NotificationDomain>?>
}
