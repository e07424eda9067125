/*
 * Dagger module binding three user use-case interfaces to their implementations, so code that
 * injects an interface receives the matching Impl.
 */
package com.jalverel.helpontour.domain.user

import dagger.Binds
import dagger.Module

@Module
abstract class UserDomainModule {

    @Binds
    abstract fun bindDeleteAllUserData(
        useCase: DeleteAllUserDataImpl,
    ): DeleteAllUserData

    @Binds
    abstract fun bindGetUsersToMentionUseCase(
        useCase: GetUsersToMentionUseCaseImpl,
    ): GetUsersToMentionUseCase

    @Binds
    abstract fun bindIsOwnUserUseCase(
        useCase: IsOwnUserUseCaseImpl,
    ): IsOwnUserUseCase
}
