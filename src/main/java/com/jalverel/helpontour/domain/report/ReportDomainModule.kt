/*
 * Dagger module that binds ReportUseCaseImpl as the ReportUseCase implementation.
 */
package com.jalverel.helpontour.domain.report

import dagger.Binds
import dagger.Module

@Module
abstract class ReportDomainModule {

    @Binds
    abstract fun bindReportUseCase(
        useCase: ReportUseCaseImpl,
    ): ReportUseCase
}
