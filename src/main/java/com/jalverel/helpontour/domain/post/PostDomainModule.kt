/*
 * Dagger module that binds GetPostUseCaseImpl as the GetPostUseCase implementation.
 */
package com.jalverel.helpontour.domain.post

import dagger.Binds
import dagger.Module

@Module
abstract class PostDomainModule {

    @Binds
    abstract fun bindGetPostUseCase(
        useCase: GetPostUseCaseImpl,
    ): GetPostUseCase
}
