/*
 * Gives the singleton component one shared preferences data source, built on App.context, and one
 * PendingActionRepository, so every consumer reads and writes the same pending action.
 */
package com.jalverel.helpontour.core.di

import com.jalverel.helpontour.App
import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource
import com.jalverel.helpontour.data.legacy.PendingActionRepository
import com.jalverel.helpontour.data.legacy.SharedLocalPreferencesDataSource
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object RepositoryModule {

    @Provides
    @Singleton
    fun providesPreferencesRepository(): LocalPreferencesDataSource = SharedLocalPreferencesDataSource(App.context)

    @Provides
    @Singleton
    fun providesActionRepository(): PendingActionRepository = PendingActionRepository()
}
