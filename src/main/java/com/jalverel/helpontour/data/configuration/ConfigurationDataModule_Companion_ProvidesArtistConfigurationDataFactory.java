/*
 * Supplies ArtistConfigurationData built from an Android Context by the companion of
 * ConfigurationDataModule. get() fetches the context from its provider each time and passes it to
 * the static providesArtistConfigurationData. That method forwards to the companion and turns a
 * null result into a NullPointerException. Nothing is cached between calls.
 */
package com.jalverel.helpontour.data.configuration;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfigurationDataModule_Companion_ProvidesArtistConfigurationDataFactory implements Factory<ArtistConfigurationData> {
    private final Provider<Context> contextProvider;

    public ConfigurationDataModule_Companion_ProvidesArtistConfigurationDataFactory(
            Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public ArtistConfigurationData get() {
        return providesArtistConfigurationData(contextProvider.get());
    }

    public static ConfigurationDataModule_Companion_ProvidesArtistConfigurationDataFactory create(
            Provider<Context> contextProvider) {
        return new ConfigurationDataModule_Companion_ProvidesArtistConfigurationDataFactory(contextProvider);
    }

    public static ArtistConfigurationData providesArtistConfigurationData(Context context) {
        // Static entry point for callers that already hold a Context; the null check applies on
        // this path just as it does through get().
        return Preconditions.checkNotNullFromProvides(ConfigurationDataModule.Companion.providesArtistConfigurationData(context));
    }
}
