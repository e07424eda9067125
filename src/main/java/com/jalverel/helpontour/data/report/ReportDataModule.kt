/*
 * Registers the report repository and its Retrofit API in Hilt's ViewModel component, building the
 * API from the shared NetworkService.
 */
package com.jalverel.helpontour.data.report

import com.jalverel.helpontour.data.legacy.api.NetworkService
import com.jalverel.helpontour.domain.report.ReportRepository
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@Module
@InstallIn(ViewModelComponent::class)
abstract class ReportDataModule {

    /**
     * This binding has no scope, so an injection may get a fresh ReportRepositoryImpl, which holds
     * only the API.
     */
    @Binds
    abstract fun bindReportRepository(repositoryImpl: ReportRepositoryImpl): ReportRepository

    companion object {
        @Provides
        fun provideReportApi(): ReportApi =
            NetworkService.instance.buildServiceProvider().create(ReportApi::class.java)
    }
}
