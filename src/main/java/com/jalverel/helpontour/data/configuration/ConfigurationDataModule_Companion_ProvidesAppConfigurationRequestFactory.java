/*
 * Exposes the AppConfigurationRequest produced by the companion of ConfigurationDataModule. The
 * binding takes no inputs, so one shared factory serves every caller. create() hands back that
 * shared instance, and get() asks the companion for a request on each call, failing if it returns
 * null.
 */
package com.jalverel.helpontour.data.configuration;

import com.jalverel.helpontour.data.legacy.api.Requests.AppConfigurationRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigurationDataModule_Companion_ProvidesAppConfigurationRequestFactory implements Factory<AppConfigurationRequest> {
    @Override
    public AppConfigurationRequest get() {
        return providesAppConfigurationRequest();
    }

    public static ConfigurationDataModule_Companion_ProvidesAppConfigurationRequestFactory create(
            ) {
        return InstanceHolder.INSTANCE;
    }

    public static AppConfigurationRequest providesAppConfigurationRequest() {
        return Preconditions.checkNotNullFromProvides(ConfigurationDataModule.Companion.providesAppConfigurationRequest());
    }

    /**
     * The holder class is initialized only on first access to INSTANCE, and the JVM runs that
     * initialization once and thread-safely. This gives a lazily created singleton with no
     * explicit locking.
     */
    private static final class InstanceHolder {
        private static final ConfigurationDataModule_Companion_ProvidesAppConfigurationRequestFactory INSTANCE = new ConfigurationDataModule_Companion_ProvidesAppConfigurationRequestFactory();
    }
}
