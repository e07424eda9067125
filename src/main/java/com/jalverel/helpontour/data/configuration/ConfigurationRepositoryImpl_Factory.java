/*
 * Builds ConfigurationRepositoryImpl from five dependencies: the app configuration request, the
 * artist configuration request, a LocalPreferencesDataSource, ArtistConfigurationData and an
 * Android Context. The constructor and create() capture one provider per dependency. get()
 * resolves all five in constructor order on every call, and newInstance passes them straight to
 * the repository constructor, so each get() yields a new repository. Adding or reordering a
 * constructor parameter means updating the fields, both constructors and the argument lists in
 * get() and newInstance together.
 */
package com.jalverel.helpontour.data.configuration;

import android.content.Context;

import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource;
import com.jalverel.helpontour.data.legacy.api.Requests.AppConfigurationRequest;
import com.jalverel.helpontour.data.legacy.api.Requests.ArtistConfigurationRequest;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigurationRepositoryImpl_Factory implements Factory<ConfigurationRepositoryImpl> {
    private final Provider<AppConfigurationRequest> appConfigurationRequestProvider;

    private final Provider<ArtistConfigurationRequest> artistConfigurationRequestProvider;

    /**
     * Providers are matched by type, so this is fed by whatever binding supplies
     * LocalPreferencesDataSource, regardless of the field's name.
     */
    private final Provider<LocalPreferencesDataSource> preferencesRepositoryProvider;

    private final Provider<ArtistConfigurationData> artistConfigurationDataProvider;

    private final Provider<Context> contextProvider;

    public ConfigurationRepositoryImpl_Factory(Provider<AppConfigurationRequest> appConfigurationRequestProvider,
            Provider<ArtistConfigurationRequest> artistConfigurationRequestProvider,
            Provider<LocalPreferencesDataSource> preferencesRepositoryProvider,
            Provider<ArtistConfigurationData> artistConfigurationDataProvider,
            Provider<Context> contextProvider) {
        this.appConfigurationRequestProvider = appConfigurationRequestProvider;
        this.artistConfigurationRequestProvider = artistConfigurationRequestProvider;
        this.preferencesRepositoryProvider = preferencesRepositoryProvider;
        this.artistConfigurationDataProvider = artistConfigurationDataProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public ConfigurationRepositoryImpl get() {
        // The providers are queried left to right in the constructor's parameter order. A provider
        // that throws stops those after it from being queried, for example a failing preferences
        // provider means the artist data and Context providers are never asked.
        return newInstance(appConfigurationRequestProvider.get(), artistConfigurationRequestProvider.get(), preferencesRepositoryProvider.get(), artistConfigurationDataProvider.get(), contextProvider.get());
    }

    public static ConfigurationRepositoryImpl_Factory create(
            Provider<AppConfigurationRequest> appConfigurationRequestProvider,
            Provider<ArtistConfigurationRequest> artistConfigurationRequestProvider,
            Provider<LocalPreferencesDataSource> preferencesRepositoryProvider,
            Provider<ArtistConfigurationData> artistConfigurationDataProvider,
            Provider<Context> contextProvider) {
        return new ConfigurationRepositoryImpl_Factory(appConfigurationRequestProvider, artistConfigurationRequestProvider, preferencesRepositoryProvider, artistConfigurationDataProvider, contextProvider);
    }

    /**
     * Performs no null checks; each argument reaches the constructor exactly as given, which also
     * lets callers pass hand-built dependencies.
     */
    public static ConfigurationRepositoryImpl newInstance(AppConfigurationRequest appConfigurationRequest,
            ArtistConfigurationRequest artistConfigurationRequest,
            LocalPreferencesDataSource preferencesRepository, ArtistConfigurationData artistConfigurationData,
            Context context) {
        return new ConfigurationRepositoryImpl(appConfigurationRequest, artistConfigurationRequest, preferencesRepository, artistConfigurationData, context);
    }
}
