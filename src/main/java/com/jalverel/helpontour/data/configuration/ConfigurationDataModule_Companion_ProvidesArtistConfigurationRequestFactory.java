/*
 * Exposes the ArtistConfigurationRequest produced by the companion of ConfigurationDataModule
 * through one shared factory instance, since the binding needs no inputs. get() asks the companion
 * for a request on every call and rejects a null result.
 */
package com.jalverel.helpontour.data.configuration;

import com.jalverel.helpontour.data.legacy.api.Requests.ArtistConfigurationRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigurationDataModule_Companion_ProvidesArtistConfigurationRequestFactory implements Factory<ArtistConfigurationRequest> {
    @Override
    public ArtistConfigurationRequest get() {
        return providesArtistConfigurationRequest();
    }

    public static ConfigurationDataModule_Companion_ProvidesArtistConfigurationRequestFactory create(
            ) {
        // Returns the same factory object on every call; the factory has no fields, so sharing it
        // loses nothing.
        return InstanceHolder.INSTANCE;
    }

    public static ArtistConfigurationRequest providesArtistConfigurationRequest() {
        return Preconditions.checkNotNullFromProvides(ConfigurationDataModule.Companion.providesArtistConfigurationRequest());
    }

    /**
     * Initialized on first use of INSTANCE; JVM class initialization makes this thread safe
     * without synchronization.
     */
    private static final class InstanceHolder {
        private static final ConfigurationDataModule_Companion_ProvidesArtistConfigurationRequestFactory INSTANCE = new ConfigurationDataModule_Companion_ProvidesArtistConfigurationRequestFactory();
    }
}
