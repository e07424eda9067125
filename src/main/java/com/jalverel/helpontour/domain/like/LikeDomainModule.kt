/*
 * Dagger module that binds UpdateLikeStateUseCaseImpl as the implementation supplied wherever
 * UpdateLikeStateUseCase is injected.
 */
package com.jalverel.helpontour.domain.like

import dagger.Binds
import dagger.Module

@Module
abstract class LikeDomainModule {

    @Binds
    abstract fun bindUpdateLikeStateUseCase(
        useCase: UpdateLikeStateUseCaseImpl,
    ): UpdateLikeStateUseCase
}
