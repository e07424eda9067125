/*
 * Maps every BlockUseCase injection to the injected BlockUseCaseImpl.
 */
package com.jalverel.helpontour.domain.block

import dagger.Binds
import dagger.Module

@Module
abstract class BlockDomainModule {

    @Binds
    abstract fun bindBlockUseCase(
        useCase: BlockUseCaseImpl,
    ): BlockUseCase
}
