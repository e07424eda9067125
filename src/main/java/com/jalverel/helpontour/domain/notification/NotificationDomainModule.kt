/*
 * Dagger module that binds the three notification use cases to their implementations: the shared
 * state flow, the first load for the signed-in user, and loading more.
 */
package com.jalverel.helpontour.domain.notification

import dagger.Binds
import dagger.Module

@Module
abstract class NotificationDomainModule {

    @Binds
    abstract fun bindGetNotificationsStateFlowUseCase(
        useCase: GetNotificationsStateFlowUseCaseImpl,
    ): GetNotificationsStateFlowUseCase

    @Binds
    abstract fun bindGetNotificationsUseCase(
        useCase: GetNotificationsUseCaseImpl,
    ): GetNotificationsUseCase

    @Binds
    abstract fun bindGetMoreNotificationsUseCase(
        useCase: GetMoreNotificationsUseCaseImpl,
    ): GetMoreNotificationsUseCase
}
