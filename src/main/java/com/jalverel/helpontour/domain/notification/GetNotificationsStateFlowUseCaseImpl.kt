/*
 * Returns the repository's notifications StateFlow itself, so every caller observes the same
 * shared state, and calling this starts no load.
 */
package com.jalverel.helpontour.domain.notification

import javax.inject.Inject

import kotlinx.coroutines.flow.StateFlow

class GetNotificationsStateFlowUseCaseImpl @Inject constructor(
    private val notificationRepository: NotificationRepository,
) : GetNotificationsStateFlowUseCase {

    override operator fun invoke(): StateFlow<List<NotificationDomain>?> {
        return notificationRepository.notifications
    }
}
