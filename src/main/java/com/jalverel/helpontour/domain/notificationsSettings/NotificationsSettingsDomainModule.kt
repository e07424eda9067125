/*
 * Dagger module that binds the notification settings use cases to their implementations, so
 * callers inject only the interfaces. These are reading, updating, and a config use case from the
 * configuration package.
 */
package com.jalverel.helpontour.domain.notificationsSettings

import com.jalverel.helpontour.domain.configuration.notificationsSettings.GetNotificationsSettingsConfigUseCase
import com.jalverel.helpontour.domain.configuration.notificationsSettings.GetNotificationsSettingsConfigUseCaseImpl

import dagger.Binds
import dagger.Module

@Module
abstract class NotificationsSettingsDomainModule {

    /**
     * The config use case comes from the configuration package but is bound here alongside the
     * settings use cases.
     */
    @Binds
    abstract fun bindGetNotificationsSettingsConfigUseCase(
        useCase: GetNotificationsSettingsConfigUseCaseImpl,
    ): GetNotificationsSettingsConfigUseCase

    @Binds
    abstract fun bindGetNotificationsSettingsUseCase(
        useCase: GetNotificationsSettingsUseCaseImpl,
    ): GetNotificationsSettingsUseCase

    @Binds
    abstract fun bindUpdateNotificationsSettingsUseCase(
        useCase: UpdateNotificationsSettingsUseCaseImpl,
    ): UpdateNotificationsSettingsUseCase
}
