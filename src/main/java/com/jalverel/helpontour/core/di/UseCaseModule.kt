/*
 * Provides ViewModel-scoped use cases: sign-in status from the global credentials store,
 * permission and clipboard helpers from the application Context, and UserPolicy from the local
 * preferences data source. None of these providers is scoped, so each ViewModel injection builds a
 * new object.
 */
package com.jalverel.helpontour.core.di

import android.content.Context
import com.jalverel.helpontour.App
import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource
import com.jalverel.helpontour.domain.sign.IsUserSignedInUseCase
import com.jalverel.helpontour.presentation.usecase.CopyTextToClipboardUseCase
import com.jalverel.helpontour.presentation.usecase.permissions.IsPermissionGrantedUseCase
import com.jalverel.helpontour.presentation.usecase.userpolicy.UserPolicy
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.qualifiers.ApplicationContext

@Module
@InstallIn(ViewModelComponent::class)
object UseCaseModule {

    /**
     * Reads App.credentialsStore directly, so this binding works only after App.onCreate has
     * initialized it.
     */
    @Provides
    fun providesIsUserSignedIn(): IsUserSignedInUseCase = IsUserSignedInUseCase(App.credentialsStore)

    @Provides
    fun isPermissionGrantedUseCase(@ApplicationContext context: Context): IsPermissionGrantedUseCase =
        IsPermissionGrantedUseCase(context)

    @Provides
    fun providesCopyTextToClipboardUseCase(@ApplicationContext context: Context): CopyTextToClipboardUseCase =
        CopyTextToClipboardUseCase(context)

    @Provides
    fun providesUserPolicy(localPreferencesDataSource: LocalPreferencesDataSource): UserPolicy =
        UserPolicy(localPreferencesDataSource)
}
