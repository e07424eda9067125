package com.jalverel.helpontour.domain.block

import dagger.Binds
import dagger.Module

@Module
abstract class MessagesDataModule {

    @Binds
    abstract fun bindBlockUseCase(
        useCase: BlockUseCaseImpl,
    ): BlockUseCase
}
