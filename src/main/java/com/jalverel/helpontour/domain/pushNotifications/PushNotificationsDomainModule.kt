/*
 * Dagger module that binds the push token handling and deletion use cases to their
 * implementations. PostPushNotificationsTokenUseCase is not bound here.
 */
package com.jalverel.helpontour.domain.pushNotifications

import dagger.Binds
import dagger.Module

@Module
abstract class PushNotificationsDomainModule {

    @Binds
    abstract fun bindHandlePostPushNotificationsTokenUseCase(
        useCase: HandlePostPushNotificationsTokenUseCaseImpl,
    ): HandlePostPushNotificationsTokenUseCase

    @Binds
    abstract fun bindDeletePushNotificationsTokenUseCase(
        useCase: DeletePushNotificationsTokenUseCaseImpl,
    ): DeletePushNotificationsTokenUseCase
}
