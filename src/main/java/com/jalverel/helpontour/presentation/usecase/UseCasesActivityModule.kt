/*
 * Hilt module for activity components. The provider has no scope annotation, so each injection
 * gets a new AskForPermissionUseCase.
 */
package com.jalverel.helpontour.presentation.usecase

import com.jalverel.helpontour.presentation.usecase.permissions.AskForPermissionUseCase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

@Module
@InstallIn(ActivityComponent::class)
object UseCasesActivityModule {

    @Provides
    fun provideAskForPermissionUseCase(): AskForPermissionUseCase = AskForPermissionUseCase()
}
