/*
 * Hilt module in the singleton component that builds the shared ActionCableManager from the
 * current-user update service and local preferences.
 */
package com.jalverel.helpontour.domain.websocket

import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource
import com.jalverel.helpontour.data.legacy.api.services.UpdateCurrentUserService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object WebSocketModule {

    @Provides
    @Singleton
    fun providesActionCableManager(
        updateCurrentUserService: UpdateCurrentUserService,
        localPreferencesDataSource: LocalPreferencesDataSource,
    ): ActionCableManager = ActionCableManager(updateCurrentUserService, localPreferencesDataSource)
}
