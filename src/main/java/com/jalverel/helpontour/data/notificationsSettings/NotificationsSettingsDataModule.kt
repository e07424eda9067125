/*
 * Registers the notification settings repository and its Retrofit API in Hilt's ViewModel
 * component, building the API from the shared NetworkService.
 */
package com.jalverel.helpontour.data.notificationsSettings

import com.jalverel.helpontour.data.legacy.api.NetworkService
import com.jalverel.helpontour.domain.notificationsSettings.NotificationsSettingsRepository
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@Module
@InstallIn(ViewModelComponent::class)
abstract class NotificationsSettingsDataModule {

    /**
     * Unlike the notification binding, this one adds no scope, so it does not ask Hilt to reuse
     * one instance per ViewModel.
     */
    @Binds
    abstract fun bindNotificationsSettingsRepository(
        repositoryImpl: NotificationsSettingsRepositoryImpl
    ): NotificationsSettingsRepository

    companion object {
        @Provides
        fun providesNotificationsSettingsApi(): NotificationsSettingsApi =
            NetworkService.instance.buildServiceProvider().create(NotificationsSettingsApi::class.java)
    }
}
