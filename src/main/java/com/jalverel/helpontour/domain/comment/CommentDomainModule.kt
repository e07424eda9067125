/*
 * Dagger module that binds each comment use-case interface to its implementation, so injecting an
 * interface yields the matching Impl, which Dagger builds through its @Inject constructor.
 */
package com.jalverel.helpontour.domain.comment

import dagger.Binds
import dagger.Module

@Module
abstract class CommentDomainModule {

    @Binds
    abstract fun bindDeleteCommentUseCase(
        useCase: DeleteCommentUseCaseImpl,
    ): DeleteCommentUseCase

    @Binds
    abstract fun bindGetCommentsUseCase(
        useCase: GetCommentsUseCaseImpl,
    ): GetCommentsUseCase

    @Binds
    abstract fun bindSendCommentUseCase(
        useCase: SendCommentUseCaseImpl,
    ): SendCommentUseCase
}
