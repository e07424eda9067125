/*
 * Hilt module in the singleton component that wires the configuration layer. It binds
 * ConfigurationRepository to ConfigurationRepositoryImpl and supplies the artist data holder and
 * the two configuration request objects. The @Binds method stays abstract, while the @Provides
 * factories live in the companion object because they need bodies.
 */
package com.jalverel.helpontour.data.configuration

import android.content.Context
import com.jalverel.helpontour.data.legacy.api.Requests.AppConfigurationRequest
import com.jalverel.helpontour.data.legacy.api.Requests.AppConfigurationRequestImpl
import com.jalverel.helpontour.data.legacy.api.Requests.ArtistConfigurationRequest
import com.jalverel.helpontour.data.legacy.api.Requests.ArtistConfigurationRequestImpl
import com.jalverel.helpontour.domain.configuration.ConfigurationRepository
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class ConfigurationDataModule {

    /**
     * Dagger hands out ConfigurationRepositoryImpl wherever ConfigurationRepository is requested,
     * so that class must have its own binding or injectable constructor.
     */
    @Binds
    abstract fun bindConfigurationRepository(
        repositoryImpl: ConfigurationRepositoryImpl
    ): ConfigurationRepository

    companion object {
        /**
         * No scope annotation, so each injection gets a new ArtistConfigurationDataImpl that
         * derives the same paths from the application context.
         */
        @Provides
        fun providesArtistConfigurationData(
            @ApplicationContext context: Context,
        ): ArtistConfigurationData = ArtistConfigurationDataImpl(context = context)

        /**
         * Unscoped as well: each injection gets a fresh request object built with no arguments.
         */
        @Provides
        fun providesAppConfigurationRequest(): AppConfigurationRequest = AppConfigurationRequestImpl()

        @Provides
        fun providesArtistConfigurationRequest(): ArtistConfigurationRequest = ArtistConfigurationRequestImpl()
    }
}
