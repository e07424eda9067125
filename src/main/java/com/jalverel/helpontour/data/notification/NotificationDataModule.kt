/*
 * Registers the notification repository and its Retrofit API in Hilt's ViewModel component,
 * building the API from the shared NetworkService.
 */
package com.jalverel.helpontour.data.notification

import com.jalverel.helpontour.data.legacy.api.NetworkService
import com.jalverel.helpontour.domain.notification.NotificationRepository
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.scopes.ViewModelScoped

@Module
@InstallIn(ViewModelComponent::class)
abstract class NotificationDataModule {

    /**
     * ViewModel scope makes one ViewModel share a single repository, so the list and next-page
     * link it holds persist across calls.
     */
    @Binds
    @ViewModelScoped
    abstract fun bindNotificationRepository(repositoryImpl: NotificationRepositoryImpl): NotificationRepository

    companion object {
        @Provides
        fun providesNotificationApi(): NotificationApi =
            NetworkService.instance.buildServiceProvider().create(NotificationApi::class.java)
    }
}
