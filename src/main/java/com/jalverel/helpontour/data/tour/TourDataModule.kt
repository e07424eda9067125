/*
 * Tour bindings scoped per ViewModel. TourRepository requests resolve to TourRepositoryImpl, and
 * TourApi is created for each request from the shared Retrofit.
 */
package com.jalverel.helpontour.data.tour

import com.jalverel.helpontour.data.legacy.api.NetworkService
import com.jalverel.helpontour.domain.tour.TourRepository
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@Module
@InstallIn(ViewModelComponent::class)
abstract class TourDataModule {

    @Binds
    abstract fun bindTourRepository(repositoryImpl: TourRepositoryImpl): TourRepository

    companion object {
        @Provides
        fun providesTourApi(): TourApi =
            NetworkService.instance.buildServiceProvider().create(TourApi::class.java)
    }
}
