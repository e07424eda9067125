/*
 * A single Is237GlobalAppImpl instance per component serves every Is237GlobalApp request.
 */
package com.jalverel.helpontour.domain.buildconfig

import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object BuildConfigModule {

    @Provides
    @Singleton
    fun providesIs237GlobalApp(): Is237GlobalApp = Is237GlobalAppImpl()
}
