/*
 * Dagger module that binds the dev tools use case interfaces to their implementations, so
 * injecting an interface yields the matching Impl class. It is abstract because @Binds methods
 * have no body.
 */
package com.jalverel.helpontour.domain.devTools

import dagger.Binds
import dagger.Module

@Module
abstract class DevToolsDomainModule {

    @Binds
    abstract fun bindGetAppConfigurationUrl(
        useCase: GetAppConfigurationUrlImpl,
    ): GetAppConfigurationUrl

    @Binds
    abstract fun bindSetAppConfigurationUrl(
        useCase: SetAppConfigurationUrlImpl,
    ): SetAppConfigurationUrl

    @Binds
    abstract fun bindGetEnvironments(
        useCase: GetEnvironmentsImpl,
    ): GetEnvironments
}
